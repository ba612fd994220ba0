/*
 * Requests a password reset for an email through LoginRepository, always passing the fixed second
 * argument "1".
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.LoginRepository

class ForgotPasswordUseCase(private val loginRepository: LoginRepository) {
    suspend fun forgotPassword(email: String) = loginRepository.forgotPassword(email, "1")
}
