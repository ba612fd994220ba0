package com.mitevel.mitevel.API.Models.Library;

import json.ApiModel;
import json.JsonKey;

import java.util.List;

public class CourseQuestionsResponse {
    @ApiModel
    @JsonKey("rows")
    private List<LibraryQuestion> rows;

    @ApiModel
    @JsonKey("next")
    private String nextPageUrl;

    public CourseQuestionsResponse() {
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    /**
     * Returns the list as stored, which is null if rows was never set, since it has no
     * initializer.
     */
    public List<LibraryQuestion> getRows() {
        return rows;
    }
}
