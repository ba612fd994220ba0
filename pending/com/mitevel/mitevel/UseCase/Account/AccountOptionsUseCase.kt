package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Repositories.ContentHolder

class AccountOptionsUseCase(private val loginRepository: ContentHolder) {

    /**
     * The options map goes straight to regularCreateAccount. No keys are added or checked here.
     */
    suspend fun accountOptions(options: Map<String, String>) = loginRepository.regularCreateAccount(options)
}
