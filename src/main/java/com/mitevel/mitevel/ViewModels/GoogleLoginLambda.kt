/*
 * Exchanges a Google ID token for a login and publishes the outcome, tagged with loginType, on
 * loginUsingGoogleResponse.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

class GoogleLoginLambda(
    private val viewModel: LoginViewModel,
    private val idToken: String,
    private val loginType: Int
) {
    suspend operator fun invoke() {
        // Both outcomes write loginUsingGoogleResponse, so observers always get an answer.
        when (
            val result = viewModel.googleLoginUseCase(
                    "http://auth.example/grants/google",
                    idToken,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET"
            )
        ) {
            is Result.Error -> {
                // The error code and message come straight from the failed result.
                viewModel.loginUsingGoogleResponse.value = LoginFailed(loginType, result.errorCode, result.errorMessage)
            }

            is Result.Success -> {
                // Success must carry non-null data; a null here throws before any state is
                // written.
                viewModel.loginUsingGoogleResponse.value = LoginSuccessWithTypeState(result.data!!, loginType)
            }
        }
    }
}
