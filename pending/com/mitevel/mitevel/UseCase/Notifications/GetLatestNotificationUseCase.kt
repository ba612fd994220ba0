/*
 * Asks the repository for notifications with the trailing flag set to true, choosing the arguments
 * by whether a notification id is known.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Repositories.NotificationRepository

class GetLatestNotificationUseCase(private val notificationsRepository: NotificationRepository) {
    suspend operator fun invoke(since: Long?, notificationId: Long?) =
        if (notificationId == null) {
            notificationsRepository.fetchNotifications(null, null, null, true)
        } else {
            notificationsRepository.fetchNotifications(null, since, notificationId, true)
        }
}
