/*
 * Relays a Retrofit document-details request to EventBus subscribers. On HTTP 200 it posts a
 * DocumentInfo; on any other status or a transport failure it posts the DOCUMENT_INFO_FAILED
 * string. Subscribers tell the outcomes apart by the posted object's type.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentDetailsCallback implements Callback<DocumentInfo> {

    public static final String DOCUMENT_INFO_FAILED = "DOCUMENT_INFO_FAILED";

    private String deepLinkId;

    public DocumentDetailsCallback(String deepLinkId) {
        this.deepLinkId = deepLinkId;
    }

    @Override
    public void onResponse(Call<DocumentInfo> call, Response<DocumentInfo> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            DocumentInfo documentInfo = response.body();
            // The body is tagged with the deep link id from the constructor before it is posted.
            // Retrofit's response.body() below returns this same object, so the posted value
            // carries the id.
            documentInfo.setDeepLinkId(deepLinkId);
            EventBus.getDefault().post(response.body());
        } else {
            EventBus.getDefault().post(DOCUMENT_INFO_FAILED);
        }
    }

    @Override
    public void onFailure(Call<DocumentInfo> call, Throwable t) {
        EventBus.getDefault().post(DOCUMENT_INFO_FAILED);
    }
}
