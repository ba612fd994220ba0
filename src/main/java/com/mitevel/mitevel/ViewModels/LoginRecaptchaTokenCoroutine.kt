/*
 * Asks the reCAPTCHA client for a login-action token. On success it starts the regular login with
 * that token; on failure it posts a failed state and logs the cause.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch

suspend fun LoginRecaptchaTokenCoroutine(
    recaptchaClient: RecaptchaClient?,
    viewModel: LoginViewModel,
    emailInput: String,
    password: String
) {
    MyApplication.analyticsManager!!.logSimpleEvent("Enterprise Captcha Token Gen Attempted")
    // With no client the function returns right after the attempt event, so loginResult is left
    // unchanged.
    val captchaToken =
        recaptchaClient ?: return

    val action = RecaptchaAction.LOGIN
    val captchaResultTask =
        captchaToken.execute(action)

    // The state turns to loading before login starts with the token and the action's name.
    captchaResultTask.onSuccess { token ->
        viewModel.loginResult.value = LoginLoadingState
        // The login runs in a new coroutine in the view model's scope, so this callback returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            regularLoginCoroutine(viewModel, emailInput, password, token, action.action)
        }
    }
    // A failed token means login never starts; the user sees a fixed message with code -1.
    captchaResultTask.onFailure { e ->
        viewModel.loginResult.value = LoginFailedState(
            -1,
            errorMessage = "Something went wrong. Please try again later."
        )
        MyApplication.analyticsManager!!.logEvent("Enterprise Captcha Token Gen Failed", HashMap<String, String?>().apply {
            put("Email", emailInput)
            put("Failure Reason", e.message)
            put("Action Type", action.action)
            put("device_id", AppSession.androidId)
        })
        e.printStackTrace()
    }
}
