/*
 * Turns the text-recognition reply into an OCREvent addressed to "AskQAPictureFragment". It sends
 * the recognised text on a 200 with a body. Any other code, a missing body or a transport error
 * produces a failure event.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.OCRResponse;
import com.mitevel.mitevel.Models.Events.OCREvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class QAOCRCallback implements Callback<OCRResponse> {

    @Override
    public void onResponse(Call<OCRResponse> call, Response<OCRResponse> response) {
        // The body is also checked, so a 200 with no body is reported as a failure.
        if(response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
            EventBus.getDefault().post(new OCREvent("AskQAPictureFragment", response.body().getText()));
        } else {
            EventBus.getDefault().post(new OCREvent("AskQAPictureFragment", false));
        }
    }

    @Override
    public void onFailure(Call<OCRResponse> call, Throwable t) {
        EventBus.getDefault().post(new OCREvent("AskQAPictureFragment", false));
        // The stack trace is printed after the failure event has been posted.
        t.printStackTrace();
    }
}
