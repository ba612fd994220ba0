/*
 * Handles the reply to a document info request. On HTTP 200 it tags the returned DocumentInfo with
 * the deep link id given at construction. It then posts it twice on the default EventBus, once
 * wrapped in a DocumentInfoEvent for the screen and once as the bare object. Any other status goes
 * to the StandardCallback handling.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.DocumentInfoEvent;
import com.mitevel.mitevel.R;

import java.net.HttpURLConnection;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentInfoCallback extends StandardCallback<DocumentInfo> {

    private String deepLinkId;

    public DocumentInfoCallback(String screen, String deepLinkId){
        // The error title and the error message passed to the base class are the same
        // document_thumbnail_failed string.
        super(screen, MyApplication.getAppContext().getString(R.string.document_thumbnail_failed), MyApplication.getAppContext().getString(R.string.document_thumbnail_failed));
        this.deepLinkId = deepLinkId;
    }

    @Override
    public void onResponse(Call<DocumentInfo> call, Response<DocumentInfo> response) {
        if(response.code() == HttpURLConnection.HTTP_OK){
            response.body().setDeepLinkId(deepLinkId);
            DocumentInfoEvent event = new DocumentInfoEvent(screen, true, response.body());
            EventBus.getDefault().post(event);

            EventBus.getDefault().post(response.body());
        }
        else{
            super.onResponse(call, response);
        }
    }
}
