/*
 * Pairs a search term with a list of school suggestions, both stored as given. The constructor
 * takes the term first, unlike SearchSuggestionsEvent.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;

import java.util.List;

public class SearchSchoolSuggestionsEvent {
    private List<SchoolSuggestion> suggestions;
    private String searchTerm;

    public SearchSchoolSuggestionsEvent(String searchTerm, List<SchoolSuggestion> suggestions) {
        this.searchTerm = searchTerm;
        this.suggestions = suggestions;
    }

    public List<SchoolSuggestion> getSuggestions() {
        return suggestions;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
