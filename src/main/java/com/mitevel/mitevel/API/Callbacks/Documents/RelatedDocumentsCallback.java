/*
 * Handles a related-documents response by keeping at most the first six entries. It posts them in
 * a RecommendedDocumentsEvent tagged with the screen given at construction, so subscribers can
 * filter by screen. Non-200 statuses, empty lists and transport failures post nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Models.Documents.RelatedDocuments;
import com.mitevel.mitevel.Models.Events.RecommendedDocumentsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedDocumentsCallback implements Callback<RelatedDocuments> {
    private String screen;

    public RelatedDocumentsCallback(String screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<RelatedDocuments> call, Response<RelatedDocuments> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            RelatedDocuments relatedDocuments = response.body();
            if (!relatedDocuments.getRelatedDocuments().isEmpty()) {
                // The cap is min(size, 6), so 10 results become 6 and 4 stay 4. subList returns a
                // view backed by the received list, not a separate copy.
                relatedDocuments.setRelatedDocuments(relatedDocuments.getRelatedDocuments().subList(0,
                        Math.min(relatedDocuments.getRelatedDocuments().size(), 6)));
                EventBus.getDefault().post(new RecommendedDocumentsEvent(screen, relatedDocuments));
            }
        }
    }

    @Override
    public void onFailure(Call<RelatedDocuments> call, Throwable t) {

    }
}
