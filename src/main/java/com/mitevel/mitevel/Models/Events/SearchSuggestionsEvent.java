/*
 * Pairs study resource suggestions with a search term, both stored as given and read back
 * unchanged. The constructor takes the list before the term, which is the reverse of the school
 * and subject suggestion events.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;

import java.util.List;

public class SearchSuggestionsEvent {
    private List<StudyResourceSuggestion> suggestions;
    private String searchTerm;

    public SearchSuggestionsEvent(List<StudyResourceSuggestion> suggestions, String searchTerm) {
        this.searchTerm = searchTerm;
        this.suggestions = suggestions;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public List<StudyResourceSuggestion> getSuggestions() {
        return suggestions;
    }
}
