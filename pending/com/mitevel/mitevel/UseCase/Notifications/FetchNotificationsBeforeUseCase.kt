/*
 * Delegates a notification fetch to the repository, keyed by a before value and a notification id.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Repositories.NotificationRepository

class FetchNotificationsBeforeUseCase(private val notificationsRepository: NotificationRepository) {
    /**
     * The first fetchNotifications argument is always null here, and both caller keys may also be
     * null.
     */
    suspend operator fun invoke(before: Long?, notificationId: Long?) =
        notificationsRepository.fetchNotifications(null, before, notificationId)
}
