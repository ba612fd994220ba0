/*
 * One page of library question rows read from JSON plus the URL of the next page, both returned as
 * stored, without filtering or copying.
 */
package com.mitevel.mitevel.API.Models.Library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseQuestionsResponse {
    @Expose
    @SerializedName("rows")
    private List<LibraryQuestion> rows;

    @Expose
    @SerializedName("next")
    private String nextPageUrl;

    public CourseQuestionsResponse() {
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public List<LibraryQuestion> getRows() {
        return rows;
    }
}
