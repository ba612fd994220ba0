/*
 * Callback for calls whose result is not needed: both the reply and any failure are discarded.
 */
package com.mitevel.mitevel.API.Callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoidCallBack implements Callback<Void> {
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {

    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {

    }
}
