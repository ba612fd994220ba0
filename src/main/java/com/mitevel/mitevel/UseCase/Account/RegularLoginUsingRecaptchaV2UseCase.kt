package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository

import javax.inject.Inject

class RegularLoginUsingRecaptchaV2UseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(
        grantType: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        captchaToken: String,
        deviceId: String
    ): Result<OauthToken> {
        return runOnIOThread{
            // Seven Strings are passed in order; a swapped pair, such as username and
            // password, would still compile. captchaToken is not checked here.
            loginRepository.regularLoginUsingRecaptchaV2(grantType, username, password, clientId, clientSecret, captchaToken, deviceId)
        }
    }
}
