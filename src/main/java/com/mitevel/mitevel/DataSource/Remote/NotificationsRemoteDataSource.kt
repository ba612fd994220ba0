/*
 * Declares the remote notification calls: fetching a user's notifications, and acknowledging,
 * deleting or marking them seen.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject

interface NotificationsRemoteDataSource {

    /**
     * All three filters default to null, so callers may pass any subset.
     */
    suspend fun getNotificationsReceivedByUser(
        before: Long? = null,
        since: Long? = null,
        notificationId: Long? = null
    ): List<CHNotificationAPIObject>

    suspend fun acknowledgeNotification(notificationId: Long)

    suspend fun deleteNotification(notificationId: Long)

    suspend fun markNotificationsAsSeen()
}
