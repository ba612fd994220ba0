/*
 * Holds a Gson-parsed autocomplete reply: a total count and the course-number suggestions read
 * from the JSON "results" array.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutocompleteCourseResults {

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("results")
    private List<CourseNumberSuggestion> suggestions;

    /**
     * Returns the parsed list as is; it is null if the reply had no "results" key.
     */
    public List<CourseNumberSuggestion> getSuggestions() {
        return suggestions;
    }

}
