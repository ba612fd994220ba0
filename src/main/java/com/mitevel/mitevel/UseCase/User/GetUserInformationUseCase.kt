/*
 * Reads user information from the repository, either by blocking for the non-forced value or by
 * suspending with an optional forced refresh that comes back as a Result.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class GetUserInformationUseCase @Inject constructor(private val userRepository: UserRepository) {

    /**
     * Blocks the calling thread until the repository answers; a call with no arguments resolves to
     * this overload rather than to the suspend one with its default.
     */
    operator fun invoke(): UserInfo? = runBlocking { userRepository.getUserInformation(forceUpdate = false) }
    suspend operator fun invoke(forceUpdate: Boolean = false): Result<UserInfo> {
        return runOnIOThread {
            userRepository.getUserInformation(forceUpdate = forceUpdate)
        }
    }

}
