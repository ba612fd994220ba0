/*
 * Holds a list of autocomplete suggestions passed in at construction and returns that same list
 * reference. Nothing checks or copies it.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;

import java.util.List;

public class AutocompleteResultsEvent {
    private List<AutocompleteSuggestion> results;

    public AutocompleteResultsEvent(List<AutocompleteSuggestion> results) {
        this.results = results;
    }

    public List<AutocompleteSuggestion> getResults() {
        return results;
    }
}
