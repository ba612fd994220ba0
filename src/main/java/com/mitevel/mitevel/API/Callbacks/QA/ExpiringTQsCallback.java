/*
 * Posts the ExpiringTQs body over EventBus when the request returns HTTP 200 with a non-null body.
 * Any other status and any transport failure post the NO_TQS_TAG string instead, so each request
 * yields exactly one event.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.ExpiringTQs;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiringTQsCallback implements Callback<ExpiringTQs> {

    public static final String NO_TQS_TAG = "noTQs";

    @Override
    public void onResponse(Call<ExpiringTQs> call, Response<ExpiringTQs> response) {
        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
            EventBus.getDefault().post(response.body());
        } else {
            EventBus.getDefault().post(NO_TQS_TAG);
        }
    }

    @Override
    public void onFailure(Call<ExpiringTQs> call, Throwable t) {
        EventBus.getDefault().post(NO_TQS_TAG);
    }
}
