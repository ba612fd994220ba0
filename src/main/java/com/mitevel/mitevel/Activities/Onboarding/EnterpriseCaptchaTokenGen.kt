/*
 * Turns the stored reCAPTCHA client into a signup token and starts the account-creation request
 * with it. Nothing beyond the attempt event happens unless recaptchaClient was set earlier, as
 * enterpriseCaptchaClientInit does on success. A token produces a parameter map that is handed to
 * regularCreateAccountCoroutine in the view model's scope. A failure is logged with the email,
 * reason and device id, after which loading is hidden and a generic error is shown.
 */
package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.LoadingTypeState
import com.mitevel.mitevel.ViewModels.regularCreateAccountCoroutine
import com.google.android.recaptcha.RecaptchaAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun LoginSignUpActivity.enterpriseCaptchaTokenGen(
    emailInputText: String,
    passwordInputText: String,
    selectedSchoolText: String
) {
    MyApplication.getAnalyticsManager()!!.logSimpleEvent("Enterprise Captcha Token Gen Attempted")
    if(recaptchaClient == null) return
    recaptchaClient!!.execute(RecaptchaAction.SIGNUP).onSuccess { token ->
        val oauthParams = HashMap<String, String>().apply {
            put("email", emailInputText)
            put("password", passwordInputText)
            put("captchaToken", token)
            put("action", RecaptchaAction.SIGNUP.action)
            // schoolName is sent only when a school was chosen, so an empty string leaves the key
            // out of the map.
            if(selectedSchoolText.isNotEmpty()) {
                put("schoolName", selectedSchoolText)
            }
            put("client_id", "YOUR_CLIENT_ID")
        }
        with(loginViewModel()) {
            // The loading state is posted before the coroutine starts, so observers show the
            // signup message before any result arrives.
            createAccountResult.value = LoadingTypeState(1)
            viewModelScope.launch {
                regularCreateAccountCoroutine(this@with, oauthParams, 1, emailInputText, passwordInputText)
            }
        }
    }.onFailure { env ->
        val reason = env.message
        val actionType = RecaptchaAction.SIGNUP.action

        val eventData = HashMap<String, String?>().apply {
            put("Email", emailInputText)
            put("Failure Reason", reason)
            put("Action Type", actionType)
            put("device_id", AppSession.androidId)
        }
        MyApplication.getAnalyticsManager()!!.logEvent("Enterprise Captcha Token Gen Failed", eventData)
        hideLoading()
        showError(getString(R.string.general_error_message))
        env.message
        env.printStackTrace()
    }
}
