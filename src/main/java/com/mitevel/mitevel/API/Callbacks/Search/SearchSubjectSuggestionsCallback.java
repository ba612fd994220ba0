package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion;
import com.mitevel.mitevel.Models.Events.SearchSubjectSuggestionsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the api call to get autocomplete subject name suggestions for the user's search query
 */
public class SearchSubjectSuggestionsCallback implements Callback<List<SubjectSuggestion>> {
    /** The search term that corresponds to this suggestion list */
    private String searchTerm;

    /** The text we already have filled in and that we don't want suggestions for */
    private List<String> avoid;

    /**
     * The avoid list must be non-null. It is matched by exact string equality, so differences in
     * case or spacing are not filtered.
     */
    public SearchSubjectSuggestionsCallback(String searchTerm, List<String> avoid) {
        this.searchTerm = searchTerm;
        this.avoid = avoid;
    }

    @Override
    public void onResponse(Call<List<SubjectSuggestion>> call, Response<List<SubjectSuggestion>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            List<String> suggestions = new ArrayList<>();

            int i = 0;
            // The scan continues past skipped entries, so up to five results are kept even when
            // some are avoided. Fewer, or none, are posted when the response runs out.
            while (suggestions.size() < 5 && i < response.body().size()) {      // Only use the first 5 results
                String text = response.body().get(i).getText();

                // Make sure this result isn't text we already have or have substituted
                if( !avoid.contains(text) ) {
                    suggestions.add( text );
                }

                i++;
            }

            EventBus.getDefault().post(new SearchSubjectSuggestionsEvent(searchTerm, suggestions));
        }
    }

    @Override
    public void onFailure(Call<List<SubjectSuggestion>> call, Throwable t) {

    }
}
