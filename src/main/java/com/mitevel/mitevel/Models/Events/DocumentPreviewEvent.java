/*
 * Carries a document id and a list of preview image URLs. Each constructor leaves any field it
 * does not take at its default.
 */
package com.mitevel.mitevel.Models.Events;

import java.util.ArrayList;
import java.util.List;

public class DocumentPreviewEvent {
    private long documentId;
    /**
     * Starting with an empty list means the no-argument and id-only constructors never give a null
     * from getImageUrls. The two-argument constructor replaces it with the caller's list as
     * passed.
     */
    private List<String> imageUrls = new ArrayList<>();

    public DocumentPreviewEvent() {

    }

    public DocumentPreviewEvent(long documentId) {
        this.documentId = documentId;
    }

    public DocumentPreviewEvent(long documentId, List<String> imageUrls) {
        this.documentId = documentId;
        this.imageUrls = imageUrls;
    }

    public long getDocumentId() {
        return documentId;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
