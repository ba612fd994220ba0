/*
 * Wraps the nearby-school list from an HTTP 200 response in a NearbySchoolSuggestionsEvent tagged
 * with the screen given at construction and posts it over EventBus. The list is posted as
 * received, with no size cap or emptiness check. Other statuses and transport failures post
 * nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolResults;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolSuggestion;
import com.mitevel.mitevel.Models.Events.NearbySchoolSuggestionsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbySchoolsCallback implements Callback<NearbySchoolResults> {
    private String screen;

    public NearbySchoolsCallback(String screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<NearbySchoolResults> call, Response<NearbySchoolResults> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            List<NearbySchoolSuggestion> schools = response.body().getNearbySchoolList();
            EventBus.getDefault().post(new NearbySchoolSuggestionsEvent(screen, schools));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
