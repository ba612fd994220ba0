/*
 * Handles the Retrofit reply for recommended documents. On HTTP 200 with a non-empty list, it
 * trims the list and posts a RecommendedDocumentsEvent tagged with the screen given at
 * construction. An empty list, any other status or a network failure all post the same homepage
 * snackbar event instead.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Models.Documents.RelatedDocuments;
import com.mitevel.mitevel.Models.Events.RecommendedDocumentsEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class RecommendedDocumentsCallback implements Callback<RelatedDocuments> {
    /**
     * Passed through into the event so subscribers know which screen the result is for.
     */
    private String screen;

    public RecommendedDocumentsCallback(String screen) {this.screen = screen;}

    @Override
    public void onResponse(Call<RelatedDocuments> call, Response<RelatedDocuments> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            final RelatedDocuments recommendedDocuments = response.body();
            if(!recommendedDocuments.getRelatedDocuments().isEmpty()) {
                // Keeps at most the first three entries. Example: 5 documents give subList(0, 3),
                // and 2 documents give subList(0, min(2, 3)), so both are kept.
                recommendedDocuments.setRelatedDocuments(recommendedDocuments.getRelatedDocuments().subList(0, Math.min(recommendedDocuments.getRelatedDocuments().size(), 3)));
                EventBus.getDefault().post(new RecommendedDocumentsEvent(screen, recommendedDocuments));
            } else {
                EventBus.getDefault().post(new SnackbarEvent("Homepage", "HomepageRecommended"));
            }
        } else {
            EventBus.getDefault().post(new SnackbarEvent("Homepage", "HomepageRecommended"));
        }
    }

    @Override
    public void onFailure(Call<RelatedDocuments> call, Throwable t) {
        EventBus.getDefault().post(new SnackbarEvent("Homepage", "HomepageRecommended"));
    }
}
