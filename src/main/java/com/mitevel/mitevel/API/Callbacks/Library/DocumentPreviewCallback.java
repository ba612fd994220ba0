/*
 * Reports a document preview request as one DocumentPreviewEvent carrying the document id given at
 * construction. The event holds the split images only on HTTP 200 with a non-empty image list.
 * Every other outcome, including a transport failure, posts the id-only event.
 */
package com.mitevel.mitevel.API.Callbacks.Library;

import com.mitevel.mitevel.API.Models.Documents.DocumentPreviewInfo;
import com.mitevel.mitevel.Models.Events.DocumentPreviewEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentPreviewCallback implements Callback<DocumentPreviewInfo> {
    private long documentId;

    public DocumentPreviewCallback(long documentId) {
        this.documentId = documentId;
    }

    @Override
    public void onResponse(Call<DocumentPreviewInfo> call, Response<DocumentPreviewInfo> response) {
        // An empty image list is treated like an error status and falls through to the id-only
        // event.
        if (response.code() == HttpURLConnection.HTTP_OK && !response.body().getSplitImages().isEmpty()) {
            DocumentPreviewEvent event = new DocumentPreviewEvent(documentId, response.body().getSplitImages());
            EventBus.getDefault().post(event);
        } else {
            EventBus.getDefault().post(new DocumentPreviewEvent(documentId));
        }
    }

    @Override
    public void onFailure(Call<DocumentPreviewInfo> call, Throwable t) {
        EventBus.getDefault().post(new DocumentPreviewEvent(documentId));
    }
}
