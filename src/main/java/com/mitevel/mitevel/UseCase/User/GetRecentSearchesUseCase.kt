/*
 * Reads the user's recent searches from UserRepository inside runOnIOThread and trims the list
 * before returning it.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class GetRecentSearchesUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    // Keep at most 8 recent searches
    suspend operator fun invoke(): Result<List<RecentSearchObject>> = runOnIOThread {
        // take(8) keeps the first eight in repository order; a shorter or empty list passes
        // through unchanged.
        userRepository.getRecentSearches().take(8)
    }
}
