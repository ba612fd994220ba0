/*
 * Exposes user information from the repository in two ways: getUser blocks and never forces a
 * refresh, while fetchUser suspends and lets the caller choose whether to refresh.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import com.mitevel.mitevel.Models.UserInfo

class UserProvider(val userRepository: UserRepository)
{
    /**
     * Retrieves the user information without forcing an update.
     *
     * @return The user object.
     */
    fun getUser(): UserInfo? = runBlocking(EmptyCoroutineContext) {
        // This read holds the calling thread until it completes, because runBlocking waits for its
        // body.
        val user = userRepository.getUserInformation2(shouldRefresh = false)
        user
    }

    suspend fun fetchUser(forceUpdate: Boolean) = userRepository.getUserInformation2(forceUpdate)
}
