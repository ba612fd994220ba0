/*
 * Keeps a local notification store in step with the server: it fetches from the remote source,
 * writes the result to the local source, then reads the full saved list back. Acknowledge and
 * delete call the server only for non-push notifications, but they update the local store in every
 * case. Marking as seen updates the local store first and then the remote one.
 */
package com.mitevel.mitevel.Repositories

import android.util.Log
import com.mitevel.mitevel.DataSource.Local.NotificationsLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSource
import com.mitevel.mitevel.Models.Notifications.CHNotification
import com.mitevel.mitevel.Models.Notifications.CHNotificationResult
import javax.inject.Inject

class NotificationsRepositoryImp @Inject constructor(
    private val notificationsLocalDataSource: NotificationsLocalDataSource,
    private val notificationsRemoteDataSource: NotificationsRemoteDataSource
):NotificationsRepository {

    override suspend fun getUserNotificationsFromServer(
        before: Long?,
        since: Long?,
        notificationId: Long?,
        isPollingRequest: Boolean
    ): CHNotificationResult {

        val saved = notificationsLocalDataSource.getSavedNotifications()
        // When no notification id is given and nothing is saved yet, this does a first fetch with
        // no filters, so before and since are ignored.
        if(notificationId == null && saved.isNullOrEmpty()) {
            val newNotifications =
                notificationsRemoteDataSource.getNotificationsReceivedByUser(null, null)
            // A null server result is saved as an empty list.
            notificationsLocalDataSource.saveNotificationsToDB(newNotifications ?: emptyList())

            val notifications = notificationsLocalDataSource.getSavedNotifications()
            // serverResultsNotEmpty is true only when the fetch returned at least one item; null and empty
            // both give false.
            return CHNotificationResult(
                savedNotifications = notifications,
                serverResultsNotEmpty = newNotifications?.isNotEmpty() == true ?: false
            )
        }

        // Here before, since and notificationId are passed through, and results are saved before
        // the polling check, so a polling call still stores what it fetched.
        val newNotifications = notificationsRemoteDataSource.getNotificationsReceivedByUser(before, since, notificationId)
        notificationsLocalDataSource.saveNotificationsToDB(newNotifications ?: emptyList())

        // A polling call with nothing new returns an empty list instead of the saved ones. A
        // non-polling call falls through and returns everything saved.
        if(isPollingRequest && newNotifications.isNullOrEmpty()){
            Log.d("POLLING", "new notifications is null or empty, so returning empty list")
            return CHNotificationResult(
                savedNotifications = ArrayList(),
                serverResultsNotEmpty = false
            )
        }

        val notifications = notificationsLocalDataSource.getSavedNotifications()
        return CHNotificationResult(
            savedNotifications = notifications,
            serverResultsNotEmpty = newNotifications?.isNotEmpty() == true ?: false
        )
    }

    override suspend fun getSavedNotifications(): List<CHNotification> {
        return notificationsLocalDataSource.getSavedNotifications()
    }

    override suspend fun acknowledgeNotification(notification: CHNotification) {
        // Push notifications skip the API, so apiResult is just Unit in that case.
        val apiResult = if(notification.isPush)
            Unit
            else notificationsRemoteDataSource.acknowledgeNotification(notification.id)

        // The local acknowledgement runs for both kinds, only after any remote call has returned.
        notificationsLocalDataSource.acknowledgeNotification(notification.id)

        Log.d("NOTIFS ACKNOWLEDGE", "API result ${apiResult}")
    }

    override suspend fun deleteNotification(notification: CHNotification) {
        val apiResult = if(notification.isPush)
            Unit
            else notificationsRemoteDataSource.deleteNotification(notification.id)

        notificationsLocalDataSource.deleteNotification(notification.id)
    }

    override suspend fun markNotificationsAsSeen() {
        notificationsLocalDataSource.markNotificationsAsSeen()
        notificationsRemoteDataSource.markNotificationsAsSeen()
    }
}
