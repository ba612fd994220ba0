/*
 * Handles the reply to an account-update request from the login roadblock screen. HTTP 200 posts
 * the plain "LoginRoadblockActivity" string event. Any other code shows the server's first
 * validation message, or a generic update-failed snackbar on that screen.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Onboarding.SignupError;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class LoginRoadblockCallback implements Callback<IgnoredResponse> {

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post("LoginRoadblockActivity");
        } else {
            // Unlike SignupCallback, the error body is converted straight into
            // SignupError.ErrorBody, not the outer SignupError wrapper.
            Converter<ResponseBody, SignupError.ErrorBody> errorConverter =
                    RestClient.get().getRetrofit().responseBodyConverter(SignupError.ErrorBody.class, new Annotation[0]);

            try {
                // An empty validation list makes get(0) throw. That case, like a null body or a
                // conversion error, lands in the catch and shows the generic message.
                SignupError.ErrorBody body = errorConverter.convert(response.errorBody());
                List<String> errors = body.getValidation();
                EventBus.getDefault().post(new SnackbarEvent("LoginRoadblockActivity", errors.get(0)));
            } catch (Exception e) {
                EventBus.getDefault().post(new SnackbarEvent("LoginRoadblockActivity", MyApplication.getAppContext().getString(R.string.update_account_failed)));
            }
        }
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        // Network failures show the same generic update-failed message.
        EventBus.getDefault().post(new SnackbarEvent("LoginRoadblockActivity", MyApplication.getAppContext().getString(R.string.update_account_failed)));
    }
}
