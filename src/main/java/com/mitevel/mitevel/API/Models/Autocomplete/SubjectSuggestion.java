/*
 * Gson model of a subject suggestion carrying a subject name and two possible ids.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectSuggestion implements AutocompleteSuggestion {

    @Expose
    @SerializedName("category_id")
    private Long categoryId;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Override
    public long getId() {
        // Prefers "id" and falls back to "category_id" when id is absent. For example,
        // {category_id: 7, subject: "Art"} gives id 7.
        if (id != null) {
            return id;
        } else {
            return categoryId;
        }
    }

    @Override
    public String getText() {
        return subject;
    }
}
