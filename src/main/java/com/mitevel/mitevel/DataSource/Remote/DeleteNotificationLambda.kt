/*
 * Packages a delete request for one notification as a suspend function, so the call runs only when
 * invoked.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.NotificationService

// ⬇️ wraps: notificationService.deleteNotification(notificationId)
class DeleteNotificationLambda(
    private val notificationService: NotificationService,
    private val notificationId: Long
) : suspend () -> Any {
    override suspend fun invoke(): Any =
        notificationService.deleteNotification(notificationId)
}
