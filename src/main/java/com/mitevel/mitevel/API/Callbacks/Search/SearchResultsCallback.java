/*
 * Extends StandardCallback, passing the screen, search text and search type to the parent's
 * constructor. On each response it calls the parent's onResponse first. Then, only for HTTP 200,
 * it posts a SearchResultsEvent built from the inherited screen field and the body.
 */
package com.mitevel.mitevel.API.Callbacks.Search;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.DocQASearchResults;
import com.mitevel.mitevel.Models.Events.SearchResultsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class SearchResultsCallback extends StandardCallback<DocQASearchResults> {

    public SearchResultsCallback(String screen, String searchText, String searchType) {
        super(screen, searchText, searchType);
    }

    @Override
    public void onResponse(Call<DocQASearchResults> call, Response<DocQASearchResults> response) {
        super.onResponse(call, response);

        if (response.code() == HttpURLConnection.HTTP_OK) {
            SearchResultsEvent event = new SearchResultsEvent(screen, response.body());
            EventBus.getDefault().post(event);
        }
    }
}
