/*
 * Performs a token login by handing the grant type, id token, client id and client secret, in that
 * order, to LoginRepository.googleLogin.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.LoginRepository

class TokenLoginUseCase(private val loginRepository: LoginRepository) {
    suspend fun tokenLogin(grantType: String, idToken: String, clientId: String, clientSecret: String) = loginRepository.googleLogin(grantType, idToken, clientId, clientSecret)
}
