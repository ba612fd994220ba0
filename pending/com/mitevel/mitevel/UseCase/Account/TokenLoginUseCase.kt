package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.ContentHolder

class TokenLoginUseCase(private val loginRepository: ContentHolder) {
    /**
     * Calls googleLogin with all four values unchanged, grantType included.
     */
    suspend fun tokenLogin(grantType: String, idToken: String, clientId: String, clientSecret: String) = loginRepository.googleLogin(grantType, idToken, clientId, clientSecret)
}
