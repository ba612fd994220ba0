/*
 * Holds one autocomplete suggestion that Gson reads from the keys suggestion, search_suggestion_id
 * and source. It exposes that suggestion through the two AutocompleteSuggestion interfaces it
 * implements, so either kind of caller can use the same object.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyResourceSuggestion implements AutocompleteSuggestion, com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion {

    @SerializedName("suggestion")
    @Expose
    private String suggestion;
    @SerializedName("search_suggestion_id")
    @Expose
    private long suggestionId;
    @SerializedName("source")
    @Expose
    private String suggestionSource;
    /**
     * Defaults to 1, and only setType changes it in this class.
     */
    private int type = 1;

    @Override
    public long getId() {
        return suggestionId;
    }

    @Override
    public String getText() {
        return suggestion;
    }

    public String getSuggestionSource() {
        return suggestionSource;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestionId(long suggestionId) {
        this.suggestionId = suggestionId;
    }

    public void setSuggestionSource(String suggestionSource) {
        this.suggestionSource = suggestionSource;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Returns an empty string rather than null, so interface callers always get a non-null value
     * for this kind of suggestion.
     */
    @Override
    public String getSchoolLocation() {
        return "";
    }

    public void setType(int type) {
        this.type = type;
    }
}
