/*
 * Carries a set of related documents together with the screen that asked for them, letting
 * receivers ignore results meant for another screen.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Documents.RelatedDocuments;

public class RecommendedDocumentsEvent {
    private RelatedDocuments documents;
    private String screen;

    public RecommendedDocumentsEvent(String screen, RelatedDocuments documents) {
        this.screen = screen;
        this.documents = documents;
    }

    public String getScreen() {
        return screen;
    }

    public RelatedDocuments getDocuments() {
        return documents;
    }
}
