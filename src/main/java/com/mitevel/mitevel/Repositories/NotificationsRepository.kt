/*
 * Declares notification operations: acknowledging, marking as seen, deleting, fetching from the
 * server and reading saved notifications.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Models.Notifications.CHNotificationResult

interface NotificationsRepository {

    suspend fun acknowledgeNotification(notification: CHNotification)

    suspend fun markNotificationsAsSeen()

    suspend fun deleteNotification(notification: CHNotification)

    /**
     * All four parameters have defaults, so a bare call is a non-polling request with no before,
     * since or notification id.
     */
    suspend fun getUserNotificationsFromServer(before: Long? = null, since: Long? = null, notificationId: Long? = null, isPollingRequest: Boolean = false): CHNotificationResult

    suspend fun getSavedNotifications() : List<CHNotification>
}
