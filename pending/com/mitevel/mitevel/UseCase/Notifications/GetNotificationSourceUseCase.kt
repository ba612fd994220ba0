/*
 * Reads the notification source straight from the repository's localDataSource rather than through
 * a repository method.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Repositories.NotificationRepository

class GetNotificationSourceUseCase(private val notificationsRepository: NotificationRepository) {
    suspend operator fun invoke() =
        notificationsRepository.localDataSource.getNotificationSource()
}
