package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult

suspend fun regularLoginCoroutine(
    loginViewModel: LoginViewModel,
    userName: String,
    password: String,
    userResponseCaptchaToken: String?,
    recaptchaAction: String
) {
    val response = loginViewModel.regularLoginUseCase(
        "password",
        userName,
        password,
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET",
        userResponseCaptchaToken,
        AppSession.getInstance().deviceId,
        recaptchaAction
    )

    when (response) {
        is SuccessResult -> {
            loginViewModel.setRegularLoginLoadingMode = 1
            loginViewModel.loginResult.value = LoginSuccessState(response.data!!)
        }
        is ErrorResult -> loginViewModel.loginResult.value = LoginFailedState(response.code, response.message)
    }
}
