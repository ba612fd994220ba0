/*
 * Handles the reply to a password-reset request. StandardCallback handles the response first, and
 * only on HTTP 200 is a snackbar with the forgot-password instructions text also posted.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class ForgotPasswordCallback extends StandardCallback<IgnoredResponse> {

    public ForgotPasswordCallback(String errorMessage, String secondaryErrorMessage) {
        super("OnboardingActivity", errorMessage, secondaryErrorMessage);
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // Runs first so the base class handles every status code. The inherited screen and context
        // fields are then used for the extra success-only snackbar.
        super.onResponse(call, response);

        if (response.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(new SnackbarEvent(screen, context.getString(R.string.forgot_password_instructions)));
        }
    }
}
