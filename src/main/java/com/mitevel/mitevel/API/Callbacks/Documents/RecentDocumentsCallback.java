/*
 * Handles a recent-documents response by trimming it to at most three entries, storing it on the
 * CurrentUser singleton and posting the RECENT_DOCUMENTS_UPDATED string over EventBus. Nothing is
 * posted for a non-200 status, an empty list, a logged-out user or a transport failure.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Models.Documents.RecentDocuments;
import com.mitevel.mitevel.Application.CurrentUser;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentDocumentsCallback implements Callback<RecentDocuments> {

    public static final String RECENT_DOCUMENTS_UPDATED = "recentDocumentsUpdated";

    @Override
    public void onResponse(Call<RecentDocuments> call, Response<RecentDocuments> response) {
        // Responses are ignored unless the user is logged in at the moment the response arrives.
        if (response.code() == HttpURLConnection.HTTP_OK && CurrentUser.get().isLoggedIn()) {
            RecentDocuments recentDocuments = response.body();
            if (!recentDocuments.getRecentDocuments().isEmpty()) {
                // subList keeps the first min(size, 3) entries, so a list of 5 becomes 3 and a
                // list of 2 stays 2.
                recentDocuments.setRecentDocuments(recentDocuments.getRecentDocuments()
                        .subList(0, Math.min(recentDocuments.getRecentDocuments().size(), 3)));
                CurrentUser.get().addRecentDocuments(recentDocuments);
                EventBus.getDefault().post(RECENT_DOCUMENTS_UPDATED);
            }
        }
    }

    @Override
    public void onFailure(Call<RecentDocuments> call, Throwable t) {

    }
}
