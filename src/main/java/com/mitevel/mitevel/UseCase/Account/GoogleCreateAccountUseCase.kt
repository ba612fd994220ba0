/*
 * Creates an account from a Google id token through LoginRepository, inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Account

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository

import javax.inject.Inject

class GoogleCreateAccountUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    /**
     * Both values are forwarded unchecked.
     */
    suspend operator fun invoke(type: String, idToken: String): Result<Unit> {
        return runOnIOThread{
            // Both are Strings passed by position, so swapping them would still compile.
            loginRepository.googleCreateAccount(type, idToken)
        }
    }
}
