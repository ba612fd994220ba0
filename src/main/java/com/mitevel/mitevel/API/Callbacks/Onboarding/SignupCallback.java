/*
 * Handles the account-creation reply for three sign-up routes, chosen by which constructor filled
 * the fields: Facebook token, Google ID token, or email and password. For Facebook and Google it
 * queues a grant login and gives the result to LoginCallback. For email it posts
 * "accountCreationComplete". Errors appear as snackbars on the onboarding screen. Every response,
 * successful or not, ends with FalconUserKt.updateFalconUser(true), while a network failure only
 * shows the create-account error.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import android.content.Context;
import android.util.Log;

import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Onboarding.SignupError;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FalconUserKt;
import com.facebook.login.LoginManager;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class SignupCallback implements Callback<IgnoredResponse> {

    /**
     * Each constructor fills one route's fields and leaves the others null. onResponse checks this
     * to pick its branch.
     */
    private String email;
    private String password;
    private String captchaToken;

    private String facebookAccessToken;
    private String googleIdToken;

    private Context mContext;

    public SignupCallback(String email, String password, String captchaToken) {
        this.email = email;
        this.password = password;
        this.captchaToken = captchaToken;

        mContext = MyApplication.getAppContext();
    }

    /**
     * Facebook route: only the token is set, so onResponse takes the Facebook branch.
     */
    public SignupCallback(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;

        mContext = MyApplication.getAppContext();
    }

    /**
     * Google route: the email is stored, but onResponse branches only on the ID token.
     */
    public SignupCallback(String idToken, String googleEmail) {
        this.googleIdToken = idToken;
        this.email = googleEmail;

        mContext = MyApplication.getAppContext();
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // The order of checks matters: a non-empty Facebook token wins, then a Google token. An
        // empty string counts as absent, so such an instance falls through to the email branch.
        if (facebookAccessToken != null && !facebookAccessToken.isEmpty()) {
            // A 400 is treated like 200 here and still leads to the grant login, but only 200 is
            // tracked as a registration. Any other code just logs out of Facebook and shows no
            // snackbar.
            if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                //login with grants login endpoint
                LoginCallback callback = new LoginCallback(mContext.getString(R.string.facebook_fail), mContext.getString(R.string.facebook_fail));
                // LoginCallback stores the returned token and fetches the user's data. The device
                // ID from CurrentUser is sent with the grant.
                RestClient.get().getUserService()
                        .facebookLogin(
                                "http://auth.example/grants/facebook",
                                facebookAccessToken,
                                "YOUR_CLIENT_ID",
                                "YOUR_CLIENT_SECRET",
                                CurrentUser.get().getDeviceId())
                        .enqueue(callback);

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    //Tracking
                    MyApplication.getAnalyticsTracker().trackRegistration("Facebook");
                }
            } else {
                //Cancel the Facebook login session.
                LoginManager.getInstance().logOut();
            }
        } else if (googleIdToken != null && !googleIdToken.isEmpty()) {
            // Unlike the Facebook branch, only 200 goes on to the login. Any other code shows the
            // Google failure message.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                LoginCallback callback = new LoginCallback(mContext.getString(R.string.google_fail), mContext.getString(R.string.google_fail));
                RestClient.get().getUserService()
                        .googleLogin(
                                "http://auth.example/grants/google",
                                googleIdToken,
                                "YOUR_CLIENT_ID",
                                "YOUR_CLIENT_SECRET")
                        .enqueue(callback);

                //Tracking
                MyApplication.getAnalyticsTracker().trackRegistration("Gmail");
            } else {
                EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", mContext.getString(R.string.google_fail)));
            }
        } else if (response.code() == HttpURLConnection.HTTP_OK) {
            // Email route success: no login is queued here, and subscribers to this string event
            // continue the flow.
            EventBus.getDefault().post("accountCreationComplete");

            //Tracking
            MyApplication.getAnalyticsTracker().trackRegistration("Email");
        } else {
            // Retrofit's registered converter turns the error body into SignupError. For example,
            // a validation list of two messages shows only the first. An empty list shows the
            // generic message, and any conversion error or missing body is caught and does the
            // same.
            Converter<ResponseBody, SignupError> errorConverter =
                    RestClient.get().getRetrofit().responseBodyConverter(SignupError.class, new Annotation[0]);

            try {
                SignupError error = errorConverter.convert(response.errorBody());
                SignupError.ErrorBody errorBody = error.getErrorBody();

                List<String> errors = errorBody.getValidation();
                if (!errors.isEmpty()) {
                    EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", errors.get(0)));
                } else {
                    EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", mContext.getString(R.string.create_account_failed)));
                }
            } catch (Exception e) {
                EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", mContext.getString(R.string.create_account_failed)));
            }

            Log.d("ENTERPRISE", "Sign up fail in enterprise");
        }
        // This runs after every branch of onResponse, including error codes, but not in onFailure.
        FalconUserKt.updateFalconUser(true);
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        // On a transport failure every route shows the generic message, and no Facebook logout is
        // done.
        EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", mContext.getString(R.string.create_account_failed)));
    }
}
