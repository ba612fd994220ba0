/*
 * Clears the user's recent searches through UserRepository inside runOnIOThread; the Result
 * carries only success or failure.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class DeleteRecentSearchesUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Result<Unit> =
        runOnIOThread {
            userRepository.deleteRecentSearches()
        }
}
