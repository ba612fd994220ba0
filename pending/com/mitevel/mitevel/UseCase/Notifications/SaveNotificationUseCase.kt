/*
 * Invoking it hands the given notification to the repository's deleteNotifications and returns
 * whatever that call returns.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Repositories.NotificationRepository
import notifications.Notification

class SaveNotificationUseCase(private val notificationsRepository: NotificationRepository) {
    suspend operator fun invoke(notification: Notification) =
        notificationsRepository.deleteNotifications(notification)
}
