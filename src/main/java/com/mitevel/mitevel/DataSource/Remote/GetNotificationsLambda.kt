/*
 * Packages a fetch of the user's received notifications as a suspend function, with its three
 * optional arguments fixed at construction.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.NotificationService

// ⬇️ wraps: notificationService.getNotificationsReceivedByUser(before, since, notificationId)
class GetNotificationsLambda(
    private val notificationService: NotificationService,
    private val before: Long?,
    private val since: Long?,
    private val notificationId: Long?
) : suspend () -> Any {
    /**
     * Null arguments go to the service unchanged.
     */
    override suspend fun invoke(): Any =
        notificationService.getNotificationsReceivedByUser(before, since, notificationId)
}
