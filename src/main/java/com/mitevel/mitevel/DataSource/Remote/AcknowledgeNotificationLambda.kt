/*
 * Packages an acknowledge request for one notification as a suspend function that can be stored
 * and run later.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.NotificationService

// ⬇️ wraps: notificationService.acknowledgeNotification(notificationId)
class AcknowledgeNotificationLambda(
    private val notificationService: NotificationService,
    private val notificationId: Long
) : suspend () -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override suspend fun invoke(): Any =
        notificationService.acknowledgeNotification(notificationId)
}
