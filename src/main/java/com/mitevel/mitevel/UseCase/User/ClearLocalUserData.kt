package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.DataSource.Local.ClearRecentSearches
import com.mitevel.mitevel.Repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearLocalUserData(val userRepository: UserRepository)
{
    /**
     * Suspends the caller until the main dispatcher switch completes; nothing is returned.
     */
    suspend operator fun invoke()
    {
        // Runs the local cleanup task on the main dispatcher
        withContext(Dispatchers.Main.immediate) { ClearRecentSearches() }
    }
}
