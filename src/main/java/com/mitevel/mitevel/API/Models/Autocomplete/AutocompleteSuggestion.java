/*
 * Common contract for autocomplete entries: a numeric id plus display text.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

public interface AutocompleteSuggestion {

    long getId();

    String getText();

}
