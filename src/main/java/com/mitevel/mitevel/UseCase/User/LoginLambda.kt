package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse

class LoginLambda(
    private val loginUseCase: LoginUseCase,
    private val grantType: String,
    private val userName: String,
    private val password: String,
    private val clientId: String,
    private val clientSecret: String,
    private val userResponseCaptchaToken: String,
    private val deviceId: String,
    private val recaptchaAction: String,
) {
    /**
     * Arguments go to regularLoginUsingEnterprise by position and are all Strings, so a swapped order still compiles
     * but sends the wrong values.
     */
    suspend operator fun invoke() = run {
        loginUseCase.userRepository.regularLoginUsingEnterprise(
            grantType,
            userName,
            password,
            clientId,
            clientSecret,
            userResponseCaptchaToken,
            deviceId,
            recaptchaAction
        )
    }
}
