package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo;
import com.mitevel.mitevel.API.ModeratorPassbackState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

/**
 * processCurrentStateInfo runs once per request. Null stands for both a non-200 reply and a
 * network failure.
 */
public class QACurrentStateCallback implements Callback<CurrentStateInfo> {

    @Override
    public void onResponse(Call<CurrentStateInfo> call, Response<CurrentStateInfo> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            ModeratorPassbackState.getInstance().processCurrentStateInfo(response.body());
        }
        // If this call is unsuccessful (non-200), pass in null
        else {
            ModeratorPassbackState.getInstance().processCurrentStateInfo(null);
        }
    }

    @Override
    public void onFailure(Call<CurrentStateInfo> call, Throwable t) {
        // If this call fails (eg no connectivity), pass in null
        ModeratorPassbackState.getInstance().processCurrentStateInfo(null);
    }
}
