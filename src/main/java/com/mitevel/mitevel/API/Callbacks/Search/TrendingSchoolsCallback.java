/*
 * Posts the trending-schools list from an HTTP 200 response as a TrendingSchoolsEvent tagged with
 * the screen given at construction. The body is passed through as received. Other statuses and
 * transport failures post nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;
import com.mitevel.mitevel.Models.Events.TrendingSchoolsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingSchoolsCallback implements Callback<List<TrendingSchool>> {

    private String screen;

    public TrendingSchoolsCallback(String screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<List<TrendingSchool>> call, Response<List<TrendingSchool>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            List<TrendingSchool> trendingSchools = response.body();
            EventBus.getDefault().post(new TrendingSchoolsEvent(screen, trendingSchools));
        }
    }

    @Override
    public void onFailure(Call<List<TrendingSchool>> call, Throwable t) {

    }
}
