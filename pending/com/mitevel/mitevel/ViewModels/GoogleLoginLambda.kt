package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult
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
            is ErrorResult -> {
                // loginType is passed through so observers can tell which login flow failed.
                viewModel.googleLoginResult.value = LoginFailed(loginType, result.code, result.message)
            }

            is SuccessResult -> {
                // Throws if a success result carries null data.
                viewModel.googleLoginResult.value = LoginSuccessWithTypeState(result.data!!, loginType)
            }
        }
    }
}
