/*
 * Treats the user as logged in when the repository's non-forced user information has a non-empty
 * username, blocking the caller until it is read.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class IsUserLoggedInUseCase @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(): Boolean = runBlocking {
        userRepository.getUserInformation(forceUpdate = false)!!.username.isNotEmpty()
    }
}
