/*
 * Packages a mark-as-seen request as a suspend function whose body carries the time of invocation.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Notifications.SeenCountRequestBody
import com.mitevel.mitevel.API.Services.NotificationService

// ⬇️ wraps: notificationService.markNotificationsAsSeen(...)
class MarkNotificationsSeenLambda(
    private val notificationService: NotificationService
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Read inside invoke, not at construction, so each run sends a fresh epoch-millisecond
        // timestamp.
        val ts = System.currentTimeMillis()
        return notificationService.markNotificationsAsSeen(SeenCountRequestBody(ts))
    }
}
