/*
 * Exposes one repository call, userRepository.resumeSubscription, as a suspend invoke operator
 * that runs it inside runOnIOThread and returns that Result of UserInfo.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class ResumeSubscriptionUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(): Result<UserInfo> {
        return runOnIOThread { userRepository.resumeSubscription() }
    }
}
