/*
 * One page of course library content rows read from JSON, with the next page's URL and a filter
 * that keeps rows of one content type.
 */
package com.mitevel.mitevel.API.Models.Library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CourseDocumentsResponse {
    @Expose
    @SerializedName("rows")
    private List<LibraryDocument> rows;
    @Expose
    @SerializedName("next")
    private String nextPageUrl;

    public CourseDocumentsResponse() {}

    /**
     * Builds a new list of the rows whose content type equals docType exactly, keeping their
     * order; rows and each row's content type must be non-null.
     */
    public List<LibraryDocument> getDocuments(String docType) {
        List<LibraryDocument> filteredDocuments = new ArrayList<>();
        for (LibraryDocument row : rows) {
            if (row.getContentType().equals(docType)) {
                filteredDocuments.add(row);
            }
        }

        return filteredDocuments;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
