/*
 * Copies recent search strings into the repository once, checking a repository flag first and
 * setting it only after the saves.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class MigrateRecentSearchesFromFalconUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(recentSearchesFromFalcon: List<String>) : Result<Unit> {
        return runOnIOThread {
            if (this@MigrateRecentSearchesFromFalconUseCase.userRepository.hasMigratedRecentSearchesFromFalcon()) return@runOnIOThread

            // Saves in reverse list order, so ["a","b","c"] is stored as c, then b, then a.
            recentSearchesFromFalcon.reversed().forEach { query ->
                userRepository.saveRecentSearch(RecentSearchObject(text = query))
            }
            // Because the flag is set only after every save returns, a run that stops partway is
            // attempted again on the next call.
            this@MigrateRecentSearchesFromFalconUseCase.userRepository.migrateRecentSearchesFromFalcon()
        }
    }
}
