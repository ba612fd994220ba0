/*
 * Reports a finished document download for a named screen. Depending on the constructor used, it
 * carries either the full Document or only its id.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.Documents.Document;

public class DocDownloadCompleteEvent {
    private String screen;
    private Document document;
    private long documentId;

    public DocDownloadCompleteEvent(String screen, Document document) {
        this.screen = screen;
        this.document = document;
    }

    /**
     * This form leaves document null, and the other form leaves documentId at 0, so readers must
     * know which form they received.
     */
    public DocDownloadCompleteEvent(String screen, long documentId) {
        this.screen = screen;
        this.documentId = documentId;
    }

    public String getScreen() {
        return screen;
    }

    public Document getDocument() {
        return document;
    }

    public long getDocumentId() {
        return documentId;
    }
}
