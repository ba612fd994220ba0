/*
 * Gson model of document and question counts, kept as the strings the reply carries.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryCount {
    @Expose
    @SerializedName("documentsCount")
    protected String documentsCount;

    @Expose
    @SerializedName("questionsCount")
    protected String questionsCount;

    /**
     * Explicit no-argument constructor; both counts stay null until Gson fills them.
     */
    public LibraryCount() {
    }

    public String getDocumentsCount() {
        return documentsCount;
    }

    public String getQuestionsCount() {
        return questionsCount;
    }
}
