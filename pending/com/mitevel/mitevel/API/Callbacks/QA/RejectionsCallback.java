package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.Rejections;
import com.mitevel.mitevel.API.PassbackHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * processRejections runs once per request. Null means either a non-200 reply or a network failure.
 */
public class RejectionsCallback implements Callback<Rejections> {
    @Override
    public void onResponse(Call<Rejections> call, Response<Rejections> response) {
        if(response.code() == 200) {
            PassbackHandler.get().processRejections(response.body());
        } else {
            PassbackHandler.get().processRejections(null);
        }
    }

    @Override
    public void onFailure(Call<Rejections> call, Throwable t) {
        PassbackHandler.get().processRejections(null);
    }
}
