/*
 * On a 200 reply, stores the Braintree client token on the current user. When the callback was
 * built with a log tag, it also posts a SnackbarEvent carrying that tag and an empty message.
 * Other statuses and failures do nothing.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.BraintreeToken;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BraintreeTokenCallback implements Callback<BraintreeToken> {

    /**
     * Null when the no-argument constructor is used, which suppresses the event.
     */
    private String logTag;

    public BraintreeTokenCallback() { }

    public BraintreeTokenCallback(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onResponse(Call<BraintreeToken> call, Response<BraintreeToken> response) {
        switch (response.code()) {
            case 200:
                CurrentUser.get().setBraintreeToken(response.body().getClientToken());
                if (logTag != null) {
                    EventBus.getDefault().post(new SnackbarEvent(logTag, ""));
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<BraintreeToken> call, Throwable t) {}

}
