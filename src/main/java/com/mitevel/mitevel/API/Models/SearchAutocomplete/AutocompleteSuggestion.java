package com.mitevel.mitevel.API.Models.SearchAutocomplete;

/**
 * A school or study-resource suggestion in search autocomplete: its id, text, where the school is,
 * and a type code telling the kinds apart.
 */
public interface AutocompleteSuggestion {

    long getId();

    String getText();

    String getSchoolLocation();

    int getType();
}
