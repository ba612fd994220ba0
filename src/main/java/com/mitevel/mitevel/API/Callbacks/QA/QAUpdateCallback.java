/*
 * Reports the outcome of a question update as a PassbackUpdateEvent, after StandardCallback has
 * handled the response or failure. On 200 the event takes the success flag and question text from
 * the body, so a 200 can still report failure. Other codes and transport errors report failure
 * with no text.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.QA.QAUpdateResponse;
import com.mitevel.mitevel.Models.Events.STI.PassbackUpdateEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class QAUpdateCallback extends StandardCallback<QAUpdateResponse> {

    public QAUpdateCallback(String screen, String title, String message) {
        super(screen, title, message);
    }

    @Override
    public void onResponse(Call<QAUpdateResponse> call, Response<QAUpdateResponse> response) {
        // The parent's handling runs first for every code, and the event is posted afterwards in
        // every case.
        super.onResponse(call, response);
        PassbackUpdateEvent passbackUpdateEvent = new PassbackUpdateEvent();
        if(response.code() == HttpURLConnection.HTTP_OK) {
            // Success is taken from the body's own flag, not from the status code.
            passbackUpdateEvent.setSuccess(response.body().getSuccess());
            passbackUpdateEvent.setQuestionText(response.body().getQuestionText());
        } else {
            passbackUpdateEvent.setSuccess(false);
        }
        EventBus.getDefault().post(passbackUpdateEvent);
    }

    @Override
    public void onFailure(Call<QAUpdateResponse> call, Throwable t) {
        // On a transport failure the parent handles it first, then a failed event with no question
        // text is posted.
        super.onFailure(call, t);
        PassbackUpdateEvent passbackUpdateEvent = new PassbackUpdateEvent();
        passbackUpdateEvent.setSuccess(false);
        EventBus.getDefault().post(passbackUpdateEvent);
    }
}
