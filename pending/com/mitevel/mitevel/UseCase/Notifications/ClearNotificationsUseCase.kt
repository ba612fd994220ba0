/*
 * Lets callers clear notifications by invoking this object, which forwards straight to the
 * repository's clearAllNotifications.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Repositories.NotificationRepository

class ClearNotificationsUseCase(private val notificationsRepository: NotificationRepository) {
    suspend operator fun invoke() =
        notificationsRepository.clearAllNotifications()
}
