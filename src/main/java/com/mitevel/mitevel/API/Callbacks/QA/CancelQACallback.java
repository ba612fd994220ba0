/*
 * Handles the server's reply to a question cancellation. Only a 204 reply counts as success. On
 * success the question is marked cancelled in the CurrentUser cache and its last-viewed time is
 * refreshed. A fresh user-info request is then enqueued, and a plain string event is posted on the
 * EventBus. Any other code is handed to StandardCallback's own response handling.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class CancelQACallback extends StandardCallback<IgnoredResponse> {
    /**
     * Posted as a bare String, so subscribers must receive String events and compare them against
     * this constant.
     */
    public static final String CANCELLATION_SUCCESS = "cancellationSuccess";

    private long questionId;

    public CancelQACallback(String screen, long questionId) {
        // A fixed first argument is sent to the parent, and the screen name is passed as both the
        // second and third arguments.
        super("SelectQAOptionActivity", screen, screen);
        this.questionId = questionId;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // Only 204 No Content is treated as success, so a 200 reply falls through to the parent
        // handler.
        if(response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
            CurrentUser.get().cancelQuestion(questionId);
            CurrentUser.get().refreshTimeLastViewed(questionId);
            // The new user-info request is fire-and-forget, given empty strings for all three
            // arguments; the success event below is posted without waiting for it.
            RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback("", "", ""));
            EventBus.getDefault().post(CANCELLATION_SUCCESS);
        } else {
            super.onResponse(call, response);
        }
    }
}
