/*
 * Performs a password login that also carries a reCAPTCHA Enterprise token and action, delegating
 * to the repository inside runOnIOThread and returning the OAuth token as a Result.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class RegularLoginUsingRecaptchaEnterpriseUseCase @Inject constructor(val userRepository: UserRepository) {

    suspend operator fun invoke(
        grantType: String,
        userName: String,
        password: String,
        clientId: String,
        clientSecret: String,
        userResponseCaptchaToken: String,
        deviceId: String,
        recaptchaAction: String
    ): Result<OauthToken> {
        return runOnIOThread {
            // Arguments are passed by position, so their order here must match the repository
            // method's parameter order exactly.
            userRepository.regularLoginUsingEnterprise(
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
}
