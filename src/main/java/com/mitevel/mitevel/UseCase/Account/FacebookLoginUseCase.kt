/*
 * Forwards a Facebook login to LoginRepository.facebookLogin, passing the grant type, Facebook
 * access token, client id, client secret and device id in the same order. It adds no checks or
 * logic of its own, so argument order must match the repository signature.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.LoginRepository

class FacebookLoginUseCase(private val loginRepository: LoginRepository) {
    suspend fun facebookLogin(
        grantType: String,
        facebookAccessToken: String,
        clientId: String,
        clientSecret: String,
        deviceId: String
    ) = loginRepository.facebookLogin(
        grantType,
        facebookAccessToken,
        clientId,
        clientSecret,
        deviceId
    )

}
