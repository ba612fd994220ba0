/*
 * Handles the OAuth token reply from a login request. On HTTP 200 it stores the access token on
 * CurrentUser and then queues four follow-up requests: user info, Braintree token, unlocked
 * documents and unlocked questions. On any other code it ends the Facebook session and reads the
 * error JSON to choose between the invalid-credentials message and the generic one. Successes,
 * network failures and parsed error replies are all reported as an Amplitude "Login Status" event.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import com.mitevel.mitevel.API.Callbacks.BraintreeTokenCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.GetUnlockedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.GetUnlockedQuestionsCallback;
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.facebook.login.LoginManager;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<OauthToken> {

    /**
     * These are snackbar texts supplied by the caller. SignupCallback passes the same string for
     * both, so a Facebook or Google login shows one message whatever the error.
     */
    private String loginFailed;
    private String invalidCredentials;

    public LoginCallback(String loginFailed, String invalidCredentials) {
        // This is posted when the callback is constructed, not when the reply arrives, so
        // subscribers react as soon as a login request is being set up.
        EventBus.getDefault().post("setDialogToLogin");

        this.loginFailed = loginFailed;
        this.invalidCredentials = invalidCredentials;
    }

    @Override
    public void onResponse(Call<OauthToken> call, Response<OauthToken> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            CurrentUser.get().setAuthToken(response.body().getAccessToken());

            // User-info errors reuse the same two messages and are shown on the onboarding screen.
            GetUserInfoCallback callback = new GetUserInfoCallback("OnboardingActivity", loginFailed, invalidCredentials);
            RestClient.get().getUserService().getUserInfo().enqueue(callback);

            //Initiate call to fetch Braintree token
            RestClient.get().getUserService().getBraintreeToken().enqueue(new BraintreeTokenCallback());

            //Fetch user unlocked documents and questions
            fetchUserUnlockedContent();

            //Tracking
            trackLogin(response.code(), "Success");
        } else {
            //Cancel the Facebook login session.
            LoginManager.getInstance().logOut();

            //Check error response, decide if should show invalid credentials or generic error.
            try {
                // The body is expected to look like {"error":{"message":...}}. A body that is not
                // JSON, has no "error" object or has no "message" string throws here and falls
                // through to the generic message without being tracked.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                String responseMessage = errorObject.getJSONObject("error").getString("message");

                //Tracking
                trackLogin(response.code(), responseMessage);

                // Only an exact match with the password_fail_response resource text shows invalid
                // credentials. The early return keeps the generic snackbar below from also being
                // posted.
                if(responseMessage.equals(MyApplication.getAppContext().getString(R.string.password_fail_response))) {
                    EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", invalidCredentials));
                    return;
                }
            } catch(Exception e) {
                //Nothing. If we have an exception then we show a generic error message
            }

            // Reached by every non-200 reply other than the password failure, including replies
            // whose error body could not be parsed.
            EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", loginFailed));
        }
    }

    @Override
    public void onFailure(Call<OauthToken> call, Throwable t) {
        // No HTTP status exists for a transport failure, so 500 is recorded together with the
        // throwable's message.
        EventBus.getDefault().post(new SnackbarEvent("OnboardingActivity", loginFailed));

        //Tracking
        trackLogin(500, t.getMessage());
    }

    /**
     * Builds one event with two text properties. For example, a success sends Status Code "200"
     * and Message "Success".
     */
    private void trackLogin(int statusCode, String responseMessage) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Status Code", String.valueOf(statusCode));
        eventProperties.put("Message", responseMessage);

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Login Status", eventProperties);
    }

    private void fetchUserUnlockedContent() {
        // Both requests pass the same TimeUtils date argument. Each has its own callback and does
        // not wait on the user-info request.
        RestClient.get().getUserService().getUnlockedDocuments(TimeUtils.getFormattedDate(1)).enqueue(new GetUnlockedDocumentsCallback());
        RestClient.get().getUserService().getUnlockedQuestions(TimeUtils.getFormattedDate(1)).enqueue(new GetUnlockedQuestionsCallback());
    }
}
