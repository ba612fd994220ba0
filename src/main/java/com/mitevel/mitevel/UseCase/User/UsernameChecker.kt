package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class UsernameChecker(val userRepository: UserRepository)
{
    /**
     * Verifies if the user has set a username.
     *
     * @return True if the username is not empty, false otherwise.
     */
    fun hasUsername(): Boolean = runBlocking(EmptyCoroutineContext) {
        // Blocks the calling thread until the non-refreshing lookup returns.
        val user = userRepository.getUserInformation(false)!!
        // An empty username yields false.
        user.username.length > 0
    }

}
