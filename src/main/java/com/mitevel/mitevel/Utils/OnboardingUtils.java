/*
 * Builds the signup form map and runs the steps that follow a successful login. login attaches
 * offline questions and viewed documents to the current user, then fetches the questions that user
 * asked. It sets the launcher badge to the new-notification count, records the login kind in
 * analytics, stamps the last login time and requests the user's external id. Both network calls
 * are enqueued and return at once.
 */
package com.mitevel.mitevel.Utils;

import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.UserExternalIdCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class OnboardingUtils {
    /**
     * Email, password, captcha token and the reCAPTCHA signup action always go in; name and school
     * go in only when non-empty. A null fullName or schoolName throws NullPointerException from
     * isEmpty.
     */
    public static Map<String, String> getOnboardingQueryMap(String email, String password, String fullName, String schoolName, String captchaToken) {
        Map<String, String> options = new HashMap<>();
        options.put("email", email);
        options.put("password", password);
        options.put("captchaToken", captchaToken);
        options.put("action", RecaptchaAction.SIGNUP.getAction());

        if (!fullName.isEmpty()) {
            options.put("userName", fullName);
        }

        if (!schoolName.isEmpty()) {
            options.put("schoolName", schoolName);
        }

        options.put("client_id", "YOUR_CLIENT_ID");

        return options;
    }

    public static void login(int loginType) {
        // Offline data is bound to the user before the asked-questions fetch is enqueued.
        CurrentUser.get().bindOfflineQuestionsToSelf();
        CurrentUser.get().bindOfflineViewedDocsToSelf();
        RestClient.get().getQAService().fetchUserAskedQuestions().enqueue(new MyQuestionsCallback());

        ShortcutBadger.applyCount(MyApplication.getAppContext(), CurrentUser.get().getNumNewNotifications());

        // 1 = email, 2 = Facebook, 3 = Gmail
        switch (loginType) {
            case 1:
                MyApplication.getAnalyticsTracker().trackLogin("Email", CurrentUser.get().getUserInformation());
                break;
            case 2:
                MyApplication.getAnalyticsTracker().trackLogin("Facebook", CurrentUser.get().getUserInformation());
                break;
            case 3:
                MyApplication.getAnalyticsTracker().trackLogin("Gmail", CurrentUser.get().getUserInformation());
                break;
        }

        CurrentUser.get().setLastLoginTime();

        RestClient.get().getUserService().getExternalId().enqueue(new UserExternalIdCallback());
    }
}
