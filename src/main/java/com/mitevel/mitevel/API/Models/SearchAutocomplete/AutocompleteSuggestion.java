package com.mitevel.mitevel.API.Models.SearchAutocomplete;

/**
 * Common view of an autocomplete row: display text, a type code and an id.
 */
public interface AutocompleteSuggestion {

	public String getText();

	public int getType();

    public long getId();
}
