/*
 * Asks LoginRepository whether Facebook login is disabled, from a suspend invoke inside
 * runOnIOThread, and returns the answer as a Result<Boolean>.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.LoginRepository
import javax.inject.Inject

class IsFacebookDisabledUseCase @Inject constructor(private val loginRepository: LoginRepository) {
    suspend operator fun invoke() :
            Result<Boolean> {
        return runOnIOThread {
            loginRepository.isFacebookDisabled()
        }
    }
}
