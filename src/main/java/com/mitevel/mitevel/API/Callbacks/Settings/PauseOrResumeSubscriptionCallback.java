/*
 * Handles the reply to a subscription pause or resume request. StandardCallback's handling runs
 * first. On HTTP 200 the user info is fetched again, and the same screen and messages are passed
 * on so that the fetch reports to the same screen.
 */
package com.mitevel.mitevel.API.Callbacks.Settings;

import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.RestClient;

import retrofit2.Call;
import retrofit2.Response;

public class PauseOrResumeSubscriptionCallback extends StandardCallback<IgnoredResponse> {

    public PauseOrResumeSubscriptionCallback(String screen, String errorMessage, String nonOkMessage) {
        super(screen, errorMessage, nonOkMessage);
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        super.onResponse(call, response);
        // Only a 200 triggers the refetch, and other codes get just the parent's handling.
        if (response.code() == 200) {
            RestClient.get().getUserService().getUserInfo()
                    .enqueue(new GetUserInfoCallback(screen, errorMessage, nonOkMessage));
        }
    }
}
