package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.Account.TokenLoginCoroutine

class GoogleLoginLambda(
    private val viewModel: LoginViewModel,
    private val idToken: String,
    private val loginType: Int
) {
    suspend operator fun invoke() {
        // Both outcomes write googleLoginResult, so observers always get an answer.
        when (
            val result = safeApiCall(
                TokenLoginCoroutine(
                    viewModel.googleLoginUseCase,
                    "http://auth.example/grants/google",
                    idToken,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET"
                )
            )
        ) {
            is Result.Error -> {
                // loginType is passed through so observers can tell which login flow failed.
                viewModel.googleLoginResult.value = LoginFailed(loginType, result.errorCode, result.errorMessage)
            }

            is Result.Success -> {
                // Throws if a success result carries null data.
                viewModel.googleLoginResult.value = LoginSuccessWithTypeState(result.data!!, loginType)
            }
        }
    }
}
