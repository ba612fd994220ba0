/*
 * Runs a Google sign-in through Credential Manager and hands any returned credential to
 * handleGoogleCredential, with a ClickCallback built from the view model and context as its
 * failure handler. Errors from the credential request itself are handled here. A cancelled picker
 * only clears the create-account loading flag. Any other credential error is reported and turned
 * into view model state.
 */
package com.mitevel.mitevel.ui.authentication

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.LoginViewModel
import app.lambdas.ClickCallback
import java.util.UUID

suspend fun GoogleSignInCoroutine(
    serverClientId: String,
    credentialManager: CredentialManager,
    context: Context,
    isLogin: Boolean,
    loginConfigViewModel: LoginViewModel,
) {
    // Credential option for the server client id with a fresh random nonce
    val googleIdOption =
        GetSignInWithGoogleOption(
            serverClientId,
            nonce = UUID.randomUUID().toString(),
        )

    // Credential request holding that single option
    val request = GetCredentialRequest(listOf(googleIdOption))

    // The cancellation catch has to come before the GetCredentialException catch because it is a
    // subclass; if they were swapped, the cancel branch would never run.
    try {
        // Suspends until the user picks an account or the request fails with an exception.
        val result = credentialManager.getCredential(context, request)

        val clickCallback = ClickCallback(26, loginConfigViewModel, context)

        // Pass the obtained credential on for further handling
        handleGoogleCredential(
            response = result,
            credentialManager = credentialManager,
            context = context,
            isLogin = isLogin,
            viewModel = loginConfigViewModel,
            onFailure = clickCallback,
        )
    } catch (e: GetCredentialCancellationException) {
        // Only stop the loading state, nothing is reported or shown
        loginConfigViewModel.setCreateAccountLoading(false)
    } catch (exception: GetCredentialException) {
        SessionInfo.get().reportException(exception, "google-credential-manager-error: ")

        loginConfigViewModel.setCreateAccountLoading(false)
        val error = context.getString(R.string.when_others_showed_when_user_cancelled)
        // Puts the localized message into the view model's passwordInput value.
        loginConfigViewModel.passwordInput.value = error

        loginConfigViewModel.setRegularLoginLoading(true)
    }
}
