/*
 * Sends a password-grant login through the view model's use case, with the captcha token, the
 * recaptcha action and this device's id. It then posts LoginSuccessState or LoginFailedState to
 * loginResult, and the failed state carries both the error code and the message.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Common.Result

suspend fun regularLoginCoroutine(
    loginViewModel: LoginViewModel,
    userName: String,
    password: String,
    userResponseCaptchaToken: String,
    recaptchaAction: String
) {
    val response = loginViewModel.regularLoginUseCase(
        "password",
        userName,
        password,
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET",
        userResponseCaptchaToken,
        CurrentUser.get().deviceId,
        recaptchaAction
    )

    when (response) {
        is Result.Success -> {
            // The loading mode is reset to 1 before the success is posted, so observers that react
            // to the success read the reset value.
            loginViewModel.setRegularLoginLoadingMode = 1
            // The !! throws on a success that carries null data.
            loginViewModel.loginResult.value = LoginSuccessState(response.data!!)
        }
        is Result.Error -> loginViewModel.loginResult.value = LoginFailedState(response.errorCode, response.errorMessage)
    }
}
