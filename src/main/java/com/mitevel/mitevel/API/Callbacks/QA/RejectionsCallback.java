/*
 * Passes the rejections reply to the ModeratorPassbackState singleton. It sends the body on 200,
 * and null on any other code or on a transport failure, so the singleton is called on every
 * outcome.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.Rejections;
import com.mitevel.mitevel.API.ModeratorPassbackState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class RejectionsCallback implements Callback<Rejections> {
    @Override
    public void onResponse(Call<Rejections> call, Response<Rejections> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            ModeratorPassbackState.getInstance().updateRejections(response.body());
        } else {
            // Null is how a non-200 reply is signalled to updateRejections.
            ModeratorPassbackState.getInstance().updateRejections(null);
        }
    }

    @Override
    public void onFailure(Call<Rejections> call, Throwable t) {
        ModeratorPassbackState.getInstance().updateRejections(null);
    }
}
