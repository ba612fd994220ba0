/*
 * Stores the user's notification opt-in choice, true or false, through the repository.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class OptForNotificationsUseCase @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(optForNotifications: Boolean) {
        userRepository.optForNotifications(optForNotifications)
    }
}
