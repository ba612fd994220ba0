/*
 * Passes a map of string options unchanged to LoginRepository.regularCreateAccount and returns
 * whatever that call yields.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.LoginRepository

class AccountOptionsUseCase(private val loginRepository: LoginRepository) {

    suspend fun accountOptions(options: Map<String, String>) = loginRepository.regularCreateAccount(options)
}
