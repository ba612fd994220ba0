/*
 * Receives the outcome of a Facebook login. On success it passes the access token string to
 * handleFacebookResult together with the view model and context. On error it hides the progress
 * view and shows an error. Cancellation is only logged.
 */
package com.mitevel.mitevel.ui.onboarding

import android.content.Context
import android.util.Log
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class LoginFacebookCallback internal constructor(
    val loginConfigViewModel: LoginConfigurationViewModel,
    val context: Context
) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        Log.d("LOGIN_ACTION", "Canceled!")
    }

    override fun onError(error: FacebookException) {
        // The progress view is hidden first so it does not stay visible while the error is shown.
        loginConfigViewModel.updateProgressViewVisibilityState(false)
        showFacebookError(loginConfigViewModel, context)
        Log.d("LOGIN_ACTION", "Errored " + error.message)
    }

    override fun onSuccess(result: LoginResult) {
        handleFacebookResult(result.accessToken.token, loginConfigViewModel, context)
        Log.d("LOGIN_ACTION", "Success " + result.accessToken)
    }
}
