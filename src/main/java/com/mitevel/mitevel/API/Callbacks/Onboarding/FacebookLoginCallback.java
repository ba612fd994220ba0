/*
 * Handles the result of a Facebook sign-in. On success it takes the access token and asks the
 * backend to create an account with it, passing the reply to SignupCallback, which then starts the
 * login. On error it shows a snackbar on the onboarding screen. On cancel it does nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import android.content.Context;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import de.greenrobot.event.EventBus;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    private Context mContext = MyApplication.getAppContext();

    @Override
    public void onSuccess(LoginResult data) {
        String token = data.getAccessToken().getToken();

        // Subscribers receive this as a plain String event. It is posted before the account
        // request is queued, so the dialog can change state while the request runs.
        EventBus.getDefault().post("setDialogToFacebook");

        //Grants-specific callback that both creates the account and logs in.
        SignupCallback callback = new SignupCallback(token);
        RestClient.get().getUserService().facebookCreateAccount(token, "YOUR_CLIENT_ID").enqueue(callback);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", mContext.getString(R.string.facebook_fail)));
    }
}
