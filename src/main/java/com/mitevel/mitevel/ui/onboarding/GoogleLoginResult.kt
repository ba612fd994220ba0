package com.mitevel.mitevel.ui.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel

/**
 * Signs in with the Google ID token of a successful sign-in while the progress view shows, and
 * puts the account's email in the email field. A failed sign-in, or one without an ID token,
 * shows the Google failure text in the screen's error row. The account is signed out of the
 * client afterwards, so the next tap offers the account chooser again.
 */
internal fun handleGoogleResult(
    signInResult: GoogleSignInResult?,
    googleApiClient: GoogleApiClient,
    loginConfigViewModel: LoginConfigurationViewModel,
    emailFieldState: MutableState<String>,
    context: Context
) {
    val account = signInResult?.signInAccount
    val idToken = account?.idToken
    if (signInResult != null && signInResult.isSuccess && idToken != null) {
        account.email?.let { emailFieldState.value = it }
        loginConfigViewModel.updateProgressViewTextState(context.getString(R.string.loading))
        loginConfigViewModel.updateProgressViewVisibilityState(true)
        loginConfigViewModel.googleLogin(idToken)
    } else {
        loginConfigViewModel.updateScreenErrorText(context.getString(R.string.google_fail))
        loginConfigViewModel.updateScreenErrorVisibility(true)
    }
    if (googleApiClient.isConnected) {
        Auth.GoogleSignInApi.signOut(googleApiClient)
    }
}
