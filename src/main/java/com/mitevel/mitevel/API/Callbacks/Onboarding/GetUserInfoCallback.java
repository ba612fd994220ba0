/*
 * Handles the user-info response by updating the cached CurrentUser (except for the login screen)
 * and posting an EventBus event chosen by the screen string. It then sets the access-token
 * validity flag from the status code. The screen string is both the routing key and the switch for
 * login-only failure reporting. A 401 logs the user out whatever the screen.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentServerProcessingComplete;
import com.mitevel.mitevel.Models.Events.UserInfoEvent;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.Utils.SessionVariables;
import com.facebook.login.LoginManager;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserInfoCallback extends StandardCallback<UserInfo> {
    public static final String LOG_TAG = "GetUserInfoCallback";
    public static final String LOG_OUT_INITIATED = "Log out initiated";
    /**
     * Set only by the two-argument constructor; the three-argument one leaves it false. It is read
     * only when forwarding the "Purchase Subscription" completion event.
     */
    private boolean isFromForegroundPurchase;
    public GetUserInfoCallback(String screen, String nonOkMessage, String okMessage) {
        super(screen, nonOkMessage, okMessage);
    }
    public GetUserInfoCallback(String screen, boolean isForegroundPurchase) {
        super(screen, "", "");
        isFromForegroundPurchase = isForegroundPurchase;
    }
    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        super.onResponse(call, response);
        // For the login screen the body is not stored here; it goes to subscribers through
        // UserInfoEvent instead.
        boolean isSplashLoginCall = this.screen.equals("LoginSignUpActivity");
        if (response.code() == 200) {
            if (!isSplashLoginCall) {
                CurrentUser.get().setUserInformation(response.body());
            }
            // Screens not listed, such as the empty string used by the Braintree payment callback,
            // only get the user update and the token status update.
            switch (this.screen) {
                case "LoginSignUpActivity":
                    EventBus.getDefault().post(new UserInfoEvent(this.screen, response.body()));
                    break;
                case "Pause Or Resume Subscription":
                    EventBus.getDefault().post(new UserInfoEvent(this.screen, response.body()));
                    break;
                case "Purchase Subscription":
                    EventBus.getDefault().post(new SubscriptionPaymentServerProcessingComplete(isFromForegroundPurchase));
                    break;
                case "Purchase Unlocks":
                    EventBus.getDefault().post("unlockPaymentServerProcessingComplete");
                    break;
                default:
                    break;
            }
        } else {
            //login call failed on the server: report it and log out of Facebook
            if (isSplashLoginCall) {
                String token = CurrentUser.get().getAuthToken();
                // Only a prefix goes into the report: a 25-character token sends its first 10
                // characters, and a token of 10 or fewer is sent whole.
                String subStr = (token.length() > 10) ? token.substring(0,10) : token;
                SessionInfo.get().sendReport( "UserInfo: " + response.code() + " " + subStr);
                LoginManager.getInstance().logOut();
            }
        }
        // Runs on every response, success or not, so a 401 triggers logout for every screen.
        updateAccessTokenStatus(response.code(), response.message());
    }
    private void updateAccessTokenStatus(int responseCode, String responseMessage) {
        switch (responseCode) {
            // A 401 marks the token invalid, clears the user, broadcasts LOG_OUT_INITIATED as a
            // plain String event and logs the server's reason message.
            case 401:
                SessionVariables.get().setAccessTokenValid(false);
                CurrentUser.get().logout();
                EventBus.getDefault().post(LOG_OUT_INITIATED);
                MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Log Out Initiated", "Log Out Reason", responseMessage);
                break;
            // Every other code, including 5xx, marks the token as valid.
            default:
                SessionVariables.get().setAccessTokenValid(true);
                break;
        }
    }
    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        // Transport failures for other screens post no event and send no report.
        if (this.screen.equals("LoginSignUpActivity")) {
            String token = CurrentUser.get().getAuthToken();
            String subStr = (token.length() > 10) ? token.substring(0,10) : token;
            SessionInfo.get().reportException(t, "UserInfo: failure" + CurrentUser.get().getDeviceId() + " " + subStr);
        }
    }
}
