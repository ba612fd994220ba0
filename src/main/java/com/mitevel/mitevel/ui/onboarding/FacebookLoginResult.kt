package com.mitevel.mitevel.ui.onboarding

import android.content.Context
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel

/** Shows the Facebook failure text in the screen's error row. */
internal fun showFacebookError(loginConfigViewModel: LoginConfigurationViewModel, context: Context) {
    loginConfigViewModel.updateScreenErrorText(context.getString(R.string.facebook_fail))
    loginConfigViewModel.updateScreenErrorVisibility(true)
}

/** Signs in with the Facebook access token while the progress view shows. */
internal fun handleFacebookResult(token: String, loginConfigViewModel: LoginConfigurationViewModel, context: Context) {
    loginConfigViewModel.updateProgressViewTextState(context.getString(R.string.loading))
    loginConfigViewModel.updateProgressViewVisibilityState(true)
    loginConfigViewModel.facebookLogin(token)
}
