/*
 * Delivers a list of documents for a named screen, along with a result count and a page size. All
 * four values are fixed at construction.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.Documents.Document;

import java.util.List;

public class DocumentsEvent {
    private String screen;
    private List<Document> documents;
    /**
     * This count is held apart from the documents list, so it can differ from documents.size().
     */
    private long numResults;
    private int pageSize;

    public DocumentsEvent(String screen, List<Document> documents, long numResults, int pageSize) {
        this.screen = screen;
        this.documents = documents;
        this.numResults = numResults;
        this.pageSize = pageSize;
    }

    public String getScreen() {
        return screen;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public long getNumResults() {
        return numResults;
    }

    public int getPageSize() {
        return pageSize;
    }
}
