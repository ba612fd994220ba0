/*
 * Builds a reCAPTCHA client for the given key and, once it exists, goes straight on to account
 * creation with the same inputs. On success the client is stored on the activity, where the token
 * step reads it, and in RecaptchaManager. On failure the reason is logged with the email and
 * device id, a generic error is shown and loading is hidden.
 */
package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.RecaptchaManager
import com.mitevel.mitevel.R
import com.google.android.recaptcha.Recaptcha

internal suspend fun LoginSignUpActivity.enterpriseCaptchaClientInit(
    captchaKey: String,
    source: String,
    emailInputText: String,
    passwordInputText: String,
    selectedSchoolText: String
) {
    // The analytics manager must be non-null here, because the !! throws otherwise.
    MyApplication.getAnalyticsManager()!!.logSimpleEvent("Enterprise Captcha Client Init Attempt")
    Recaptcha.getClient(application, captchaKey)
    .onSuccess { recaptcha ->
        recaptchaClient = recaptcha
        // shared client, only set once
        RecaptchaManager.setRecaptchaClient(recaptcha)
        loginViewModel()
        createAccount(source, emailInputText, passwordInputText, selectedSchoolText)
    }.onFailure { env ->
        val errorMessage = env.message
        val eventData = HashMap<String, String?>().apply {
            put("Email", emailInputText)
            put("Failure Reason", errorMessage)
            put("Action Type", "Init")
            put("device_id", AppSession.androidId)
        }
        MyApplication.getAnalyticsManager()!!.logEvent(
            "Enterprise Captcha Client Init Failed",
            eventData
        )
        showError(getString(R.string.general_error_message))
        hideLoading()
        env.message
        env.printStackTrace()
    }
}
