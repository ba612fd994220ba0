/*
 * Disables the account through UserRepository, then logs out, all inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class DisableAccountUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val logOutUseCase: LogOutUseCase
){
    suspend operator fun invoke(): Result<Boolean> = runOnIOThread{
        val response = userRepository.disableAccount()
        // Logout runs after the disable request whatever Boolean it returns, so the session ends
        // even when the response is false.
        logOutUseCase.invoke()
        response
    }
}
