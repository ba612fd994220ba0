/*
 * Gson model for a list of recently viewed documents, each entry pairing document details with the
 * date it was last viewed.
 */
package com.mitevel.mitevel.API.Models.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Simple class representation of recently viewed documents response object
 */
public class RecentDocuments {
    @Expose
    @SerializedName("documents")
    private List<RecentDocument> documents = new ArrayList<>();

    public class RecentDocument {
        @Expose
        @SerializedName("document")
        private DocumentInfo document;

        @Expose
        @SerializedName("date")
        private Date lastViewedDate;

        public DocumentInfo getDocument() {
            return document;
        }

        public Date getLastViewedDate() {
            return lastViewedDate;
        }
    }

    public List<RecentDocument> getRecentDocuments() {
        return documents;
    }

    public void setRecentDocuments(List<RecentDocument> documents) {
        this.documents = documents;
    }
}
