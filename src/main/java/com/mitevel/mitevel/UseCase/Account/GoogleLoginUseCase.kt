package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository

import javax.inject.Inject

class GoogleLoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(
        grantType: String,
        idToken: String,
        clientId: String,
        clientSecret: String
    ): Result<OauthToken> {
        return runOnIOThread{
            // All four arguments are Strings passed in order, so a swapped pair would
            // still compile.
            loginRepository.googleLogin(grantType, idToken, clientId, clientSecret)
        }
    }
}
