/*
 * Converts notifications between the server model, the current user's local store and the UI
 * model, and updates stored ones. Each public method switches to Dispatchers.Main.immediate before
 * touching the store. Saving turns each API object into a CHNotificationDO and hands it to
 * CurrentUser.get().saveNotification. Reading maps the user's stored notifications through
 * transformToUIObject. Delete, acknowledge and mark-seen go to DatabaseManager's notifications
 * manager, by id or for all.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Models.Notifications.transformToUIObject
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsLocalDataSourceImp @Inject constructor():NotificationsLocalDataSource{
    override suspend fun getSavedNotifications():List<CHNotification>{
        // Main.immediate runs the block inline when the caller is already on the main thread;
        // otherwise it dispatches there and suspends the caller until the block ends.
        return withContext(Dispatchers.Main.immediate) {
            CurrentUser.get().notifications.map { transformToUIObject(it) }
        }
    }

    override suspend fun saveNotificationsToDB(list:List<CHNotificationAPIObject>){
        return withContext(Dispatchers.Main.immediate) {
            processNotifications(list)
        }
    }

    override suspend fun deleteNotification(notificationId: Long){
        return withContext(Dispatchers.Main.immediate) {
            DatabaseManager.get().notificationsDBManager.deleteNotification(notificationId)
        }
    }

    override suspend fun acknowledgeNotification(notificationId: Long){
        return withContext(Dispatchers.Main.immediate) {
            DatabaseManager.get().notificationsDBManager.acknowledgeNotification(notificationId)
        }
    }

    override suspend fun markNotificationsAsSeen(){
        return withContext(Dispatchers.Main.immediate) {
            DatabaseManager.get().notificationsDBManager.markAllNotificationsSeen()
        }
    }

    /**
     * Items are saved one at a time in list order, so a failure partway leaves the earlier ones
     * stored; an empty list saves nothing.
     */
    private fun processNotifications(notificationsReceivedByUser: List<CHNotificationAPIObject>) {
        for (notification in notificationsReceivedByUser) {
            CurrentUser.get().saveNotification(
                CHNotificationDO().apply {
                    title = notification.title
                    type = notification.notificationType
                    id = notification.notificationId
                    category = notification.notificationCategory
                    userId = notification.userId
                    actionType = notification.actionType
                    // An action-data object is built even when the API item has none; its url is
                    // then null.
                    actionData = CHNotificationActionDataDO().apply {
                        url = notification.actionData?.url
                    }

                    // Fall back to an empty param string if serialization fails.
                    try {
                        // Null actionParams gives a null actionParam; an empty string is stored
                        // only when toString throws.
                        actionParam = notification.actionParams?.toString()
                    } catch (_: Exception) {
                        actionParam = ""
                    }
                    notificationDate = notification.notificationDate
                    seen = notification.seenDate
                    acknowledged = notification.acknowledgedDate
                    created = notification.createdDate
                    // Items saved from an API list are always marked as not push.
                    isPush = false
                }
            )
        }
    }

}
