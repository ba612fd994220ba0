/*
 * Pairs a search term with plain string subject suggestions. The list is stored as passed, so a
 * null list stays null.
 */
package com.mitevel.mitevel.Models.Events;

import java.util.List;

public class SearchSubjectSuggestionsEvent {
    private List<String> suggestions;
    private String searchTerm;

    public SearchSubjectSuggestionsEvent(String searchTerm, List<String> suggestions) {
        this.searchTerm = searchTerm;
        this.suggestions = suggestions;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
