/*
 * Holds a list of course number suggestions given at construction and returns that same list
 * reference. Nothing checks or copies it.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Autocomplete.CourseNumberSuggestion;

import java.util.List;

public class CourseAutocompleteResultsEvent {
    private List<CourseNumberSuggestion> results;

    public CourseAutocompleteResultsEvent(List<CourseNumberSuggestion> results) {
        this.results = results;
    }

    public List<CourseNumberSuggestion> getResults() {
        return results;
    }
}
