/*
 * Hands the text-check reply to the ModeratorPassbackState singleton. It sends the body on 200,
 * and null on any other code or a transport failure, so setTextCheck is called on every outcome.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.TextCheck;
import com.mitevel.mitevel.API.ModeratorPassbackState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class TextCheckCallback implements Callback<TextCheck> {

    @Override
    public void onResponse(Call<TextCheck> call, Response<TextCheck> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            ModeratorPassbackState.getInstance().setTextCheck(response.body());
        } else {
            // A non-200 reply is reported the same way as a network failure.
            ModeratorPassbackState.getInstance().setTextCheck(null);
        }
    }

    @Override
    public void onFailure(Call<TextCheck> call, Throwable t) {
        ModeratorPassbackState.getInstance().setTextCheck(null);
    }
}
