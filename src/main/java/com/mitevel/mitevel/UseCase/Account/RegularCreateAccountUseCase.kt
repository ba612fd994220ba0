package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository

import javax.inject.Inject

class RegularCreateAccountUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    /**
     * The map is handed over whole; its keys are not checked here.
     */
    suspend operator fun invoke(options: Map<String, String>): Result<Unit> {
        return runOnIOThread{
            loginRepository.regularCreateAccount(options)
        }
    }
}
