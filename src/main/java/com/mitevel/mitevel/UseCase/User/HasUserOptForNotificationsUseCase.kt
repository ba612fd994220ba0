/*
 * Reports, without suspending, whether the repository records the user as opted in to
 * notifications.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

import javax.inject.Inject

class HasUserOptForNotificationsUseCase @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(): Boolean = userRepository.hasUserOptForNotifications()
}
