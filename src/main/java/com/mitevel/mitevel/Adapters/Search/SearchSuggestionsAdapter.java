/*
 * Fills the inherited suggestion list for keyword search. With no query typed, it shows recent
 * searches from the database under a label, or example searches from a string array resource when
 * there are none. Non-empty server suggestions replace the list. Locally made entries get id -1
 * and source "-1", and labels are marked with type 0.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.content.Context;

import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;

import java.util.List;

public class SearchSuggestionsAdapter extends SuggestionsAdapter {

    public SearchSuggestionsAdapter(Context context, List<AutocompleteSuggestion> suggestions) {
        super(context, suggestions);
    }

    /**
     * The flag is set before the lookup, so it covers both the recent-search branch and the
     * example fallback.
     */
    public void populateDBSuggestions() {
        isShowingDBSuggestions = true;
        List<String> recentSearches = DatabaseManager.get().getSearchSuggestionsDBManager().fetchRecentSearches();

        if (recentSearches != null && !recentSearches.isEmpty()) {
            // The list is cleared only in this branch; the fallback does its own clearing.
            suggestions.clear();

            StudyResourceSuggestion label = generateSuggestionObject(context.getString(R.string.recent_searches));
            label.setType(0);
            suggestions.add(label);

            for (String search : recentSearches) {
                StudyResourceSuggestion suggestion = generateSuggestionObject(search);
                suggestions.add(suggestion);
            }

            notifyDataSetChanged();
        } else {
            populateKeywordEmptyStateSuggestions();
        }
    }

    private void populateKeywordEmptyStateSuggestions() {
        suggestions.clear();
        StudyResourceSuggestion label = generateSuggestionObject(context.getString(R.string.example_searches));
        label.setType(0);
        suggestions.add(label);

        // Each example keyword in the resource array becomes a plain entry below the label, in
        // array order.
        String[] defaultKeywords = context.getResources().getStringArray(R.array.example_searches);

        for (String word : defaultKeywords) {
            suggestions.add(generateSuggestionObject(word));
        }

        notifyDataSetChanged();
    }

    private StudyResourceSuggestion generateSuggestionObject(String query) { // builds a locally made entry (label, recent or example search)
        StudyResourceSuggestion suggestion = new StudyResourceSuggestion();
        suggestion.setSuggestion(query);
        suggestion.setSuggestionId(-1L);
        suggestion.setSuggestionSource("-1");

        return suggestion;
    }

    public void populateKeywordSuggestions(List<StudyResourceSuggestion> newSuggestions) {
        // A null or empty result keeps the current entries and the flag as they are.
        if (newSuggestions != null && !newSuggestions.isEmpty()) {
            isShowingDBSuggestions = false;
            suggestions.clear();
            suggestions.addAll(newSuggestions);
            notifyDataSetChanged();
        }
    }
}
