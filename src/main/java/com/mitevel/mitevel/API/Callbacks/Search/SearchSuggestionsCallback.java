package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;
import com.mitevel.mitevel.Models.Events.SearchSuggestionsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the api call to get the autocomplete suggestions for the user's document search
 */
public class SearchSuggestionsCallback implements Callback<List<StudyResourceSuggestion>> {
    /** The search term that corresponds to this suggestion list */
    private String searchTerm;

    public SearchSuggestionsCallback(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    @Override
    public void onResponse(Call<List<StudyResourceSuggestion>> call, Response<List<StudyResourceSuggestion>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // The whole response list is posted with no cap on its size. Non-200 responses and
            // failures post nothing, so listeners get no signal in those cases.
            List<StudyResourceSuggestion> suggestions = response.body();
            EventBus.getDefault().post(new SearchSuggestionsEvent(suggestions, searchTerm));
        }
    }

    @Override
    public void onFailure(Call<List<StudyResourceSuggestion>> call, Throwable t) {

    }
}
