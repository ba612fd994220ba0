/*
 * Handles the reply to adding a rating comment. A 200 posts a plain string event on the default
 * EventBus. Every other status falls back to StandardCallback's snackbar handling, and failures
 * use the inherited onFailure.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.IgnoredResponse;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AddRatingCommentCallback extends StandardCallback<IgnoredResponse> {

    public static final String ADD_COMMENT_SUCCESS = "ADD_COMMENT_SUCCESS";

    public AddRatingCommentCallback(String screen, String alertMessage, String snackbarMessage) {
        super(screen, alertMessage, snackbarMessage);
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        switch (response.code()) {
            case 200:
                EventBus.getDefault().post(ADD_COMMENT_SUCCESS);
                break;
            default:
                super.onResponse(call, response);
        }
    }
}
