/*
 * Declares local notification storage: saving API objects and reading them back as CHNotification
 * models. It also deletes or acknowledges a notification by id and marks notifications seen
 * without an id.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.Models.Notifications.CHNotification

interface NotificationsLocalDataSource {
    suspend fun getSavedNotifications(): List<CHNotification>
    suspend fun saveNotificationsToDB(notifications: List<CHNotificationAPIObject>)
    suspend fun deleteNotification(notificationId: Long)
    suspend fun acknowledgeNotification(notificationId: Long)
    suspend fun markNotificationsAsSeen()
}
