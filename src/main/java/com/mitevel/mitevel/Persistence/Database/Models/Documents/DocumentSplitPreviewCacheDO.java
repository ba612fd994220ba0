/*
 * Realm-persisted record that ties a document id to a split hash string; it only holds values with
 * getters and setters, and splitHash may be null.
 */
package com.mitevel.mitevel.Persistence.Database.Models.Documents;

import io.realm.RealmObject;

public class DocumentSplitPreviewCacheDO extends RealmObject {
    private long documentId;
    private String splitHash;

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getSplitHash() {
        return splitHash;
    }

    public void setSplitHash(String splitHash) {
        this.splitHash = splitHash;
    }
}
