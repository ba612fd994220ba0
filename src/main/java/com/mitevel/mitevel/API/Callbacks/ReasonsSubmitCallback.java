/*
 * Treats both 200 and 201 as a successful reasons submission and posts a plain string event for
 * it. Other statuses go to StandardCallback, which may show the configured non-OK snackbar, and
 * failures use its onFailure.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.IgnoredResponse;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ReasonsSubmitCallback extends StandardCallback<IgnoredResponse> {

    public static final String REASON_SUBMIT_SUCCESS = "REASON_SUBMIT_SUCCESS";

    public ReasonsSubmitCallback(String screen, String alertMessage, String snackbarMessage) {
        super(screen, alertMessage, snackbarMessage);
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        switch (response.code()) {
            case 200:
            case 201:
                EventBus.getDefault().post(REASON_SUBMIT_SUCCESS);
                break;
            default:
                super.onResponse(call, response);
        }
    }
}
