/*
 * Acknowledges one notification by passing the whole object to the notifications repository inside
 * runOnIOThread. It returns that call's Result of Unit, so callers can tell success from failure.
 */
package com.mitevel.mitevel.UseCase.Notifications

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Repositories.NotificationsRepository

import javax.inject.Inject

class AcknowledgeNotificationUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notification: CHNotification): Result<Unit> {
        return runOnIOThread {
            notificationsRepository.acknowledgeNotification(notification)
        }
    }
}
