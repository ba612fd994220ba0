/*
 * Creates an account from a Google ID token and, on success, logs the user in with the same token
 * and records a Gmail registration.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Common.Result

class GoogleAccountCreateLambda(
    private val viewModel: LoginViewModel,
    private val idToken: String
) {
    suspend operator fun invoke() {
        when (
            viewModel.googleCreateAccountUseCase(
                    "google",
                    idToken
            )
        ) {
            is Result.Error -> {
                // Failure is only logged; no view model state changes, so observers receive
                // nothing.
                Log.d("LOGIN_MIGRATION", "Google Create account failed")
            }

            is Result.Success -> {
                // Runs before trackRegistration, so "Gmail" is recorded only after loginWithGoogle
                // returns.
                viewModel.loginWithGoogle(idToken)
                viewModel.trackRegistration("Gmail")
            }
        }
    }
}
