/*
 * Reports the outcome of unlocking a document, together with a success flag. The document is
 * identified either by a Document object or by an id plus a source string.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.Documents.Document;

public class DocumentUnlockedEvent {
    private Document document;
    /**
     * This is a boxed Long, so it stays null when the Document constructor is used, while the id
     * constructor leaves document null instead.
     */
    private Long documentId;
    /**
     * The default keeps source non-null under the Document constructor. The id constructor
     * overwrites it with whatever it receives, including null.
     */
    private String source = "";
    private boolean success;

    public DocumentUnlockedEvent(long documentId, String source, boolean success) {
        this.documentId = documentId;
        this.source  = source;
        this.success = success;
    }

    public DocumentUnlockedEvent(Document document, boolean success) {
        this.document = document;
        this.success = success;
    }

    public Document getDocument() {
        return document;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public String getSource() {
        return source;
    }

    public boolean isSuccess() {
        return success;
    }
}
