/*
 * Asks the repository to pause the user's subscription inside runOnIOThread and hands back the
 * resulting Result of Unit to the caller.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class PauseSubscriptionUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Result<Unit> {
        return runOnIOThread {
            userRepository.pauseSubscription()
        }
    }
}
