/*
 * Forwards a type and an id token unchanged to LoginRepository.googleCreateAccount and returns its
 * result.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.LoginRepository

class SocialLoginUseCase(private val loginRepository: LoginRepository) {
    suspend fun socialLogin(type: String,idToken: String) = loginRepository.googleCreateAccount(type,idToken)
}
