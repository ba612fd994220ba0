/*
 * School suggestion that meets both the autocomplete and the search-autocomplete contracts, parsed
 * by Gson or filled through setters. The constructor resets the name to empty and the id to 0, so
 * the getters have values before anything is set. The type field starts at 1 and carries no
 * @Expose, unlike the id and name.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolSuggestion implements AutocompleteSuggestion, com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion {

    @Expose
    @SerializedName("schoolId")
    private Long schoolId;

    @Expose
    @SerializedName("schoolName")
    private String schoolName;

    /**
     * Defaults to 1 and changes only through setType.
     */
    private int type = 1;

    public SchoolSuggestion() {
        clearSuggestion();
    }

    @Override
    public long getId() {
        return schoolId;
    }

    @Override
    public String getText() {
        return schoolName;
    }

    /** The autocomplete response carries no location, as with StudyResourceSuggestion. */
    @Override
    public String getSchoolLocation() {
        // Always empty, so callers get a non-null value for the location.
        return "";
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Leaves an empty name and id 0, so getId has a value to unbox.
     */
    public void clearSuggestion() {
        schoolName = "";
        schoolId = 0L;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setType(int type) {
        this.type = type;
    }

}
