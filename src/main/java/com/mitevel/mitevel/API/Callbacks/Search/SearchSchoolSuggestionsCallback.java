package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;
import com.mitevel.mitevel.Models.Events.SearchSchoolSuggestionsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the api call to get autocomplete school name suggestions for the user's school search
 */
public class SearchSchoolSuggestionsCallback implements Callback<List<SchoolSuggestion>> {
    /** The search term that corresponds to this suggestion list */
    private String searchTerm;

    /**
     * The term travels with the event so a screen can drop suggestions for text the user has
     * already changed.
     */
    public SearchSchoolSuggestionsCallback(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    @Override
    public void onResponse(Call<List<SchoolSuggestion>> call, Response<List<SchoolSuggestion>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            List<SchoolSuggestion> suggestions;
            if (response.body().size() < 5) {   // Only use the first 5 suggestions when displaying
                suggestions = response.body();
            }
            else {
                // The sublist is a view of the first five items of the response list, not a copy.
                // Lists of 0 to 4 items pass through whole.
                suggestions = response.body().subList(0, 5);
            }

            EventBus.getDefault().post(new SearchSchoolSuggestionsEvent(searchTerm, suggestions));
        }
    }

    @Override
    public void onFailure(Call<List<SchoolSuggestion>> call, Throwable t) {

    }
}
