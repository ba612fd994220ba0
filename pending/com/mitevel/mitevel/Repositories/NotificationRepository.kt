/*
 * Keeps a local notification store in step with a remote service. Each single-notification method
 * calls the remote side first, skipping it for push notifications, and then changes the local copy
 * on the IO dispatcher. Fetching pulls from remote, saves whatever came back and re-reads the
 * local store. Callers get the local list, or an empty one, with a flag saying whether the remote
 * call returned any items.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Local.LocalDataSource
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notifications2.CHNotification
import app.notifications2.NotificationList

class NotificationRepository (
  private val notificationsLocalDataSource: LocalDataSource,
  private val notificationsRemoteDataSource: NotificationsRemoteDataSource
) {

  /**
   * Acknowledges the notification remotely, then marks it seen locally, so the local step runs
   * only after the remote call has returned.
   */
  suspend fun deleteNotifications(notification: CHNotification) {
    // Push notifications are only updated locally
    if (!notification.isPush) {
      unwrapResponse { notificationsRemoteDataSource.acknowledgeNotification(notification.id) }
    }

    withContext(Dispatchers.IO) {
      notificationsLocalDataSource.markNotificationSeen(notification.id)
    }
  }

  /**
   * Deletes the notification remotely, then removes it from the local store.
   */
  suspend fun refreshNotifications(notification: CHNotification) {
    // Push notifications are only updated locally
    if (!notification.isPush) {
      unwrapResponse { notificationsRemoteDataSource.deleteNotification(notification.id) }
    }

    withContext(Dispatchers.IO) {
      notificationsLocalDataSource.deleteNotification(notification.id)
    }
  }

  suspend fun fetchNotifications(since: Long? = null,
                       until: Long? = null,
                       limit: Long? = null,
                       unreadOnly: Boolean = false
  ): NotificationList {
    var localData = notificationsLocalDataSource.loadData()

    // With no limit and an empty or missing cache, since, until and unreadOnly are ignored, and
    // the full remote list is fetched to seed the store.
    if (limit == null && (localData == null || localData.isEmpty())) {
      val remoteData = unwrapResponse { notificationsRemoteDataSource.getNotifications(null, null, null) }

      // A null remote result is saved as an empty list.
      withContext(Dispatchers.IO) {
        notificationsLocalDataSource.saveNotifications(
          remoteData ?: listOf()
        )
      }

      localData = notificationsLocalDataSource.loadData()

      return NotificationList(localData, (remoteData?.isNotEmpty()) ?: false)
    }

    val remoteData = unwrapResponse { notificationsRemoteDataSource.getNotifications(since, until, limit) }

    withContext(Dispatchers.IO) {
      notificationsLocalDataSource.saveNotifications(remoteData ?: listOf())
    }

    // Only this filtered path skips the reload: an empty or null remote result gives an empty list
    // flagged false.
    if (unreadOnly && (remoteData.isNullOrEmpty())) return NotificationList(mutableListOf(), false)

    localData = notificationsLocalDataSource.loadData()

    return NotificationList(localData, remoteData?.isNotEmpty() ?: false)
  }

  /**
   * The local store is acknowledged before the remote call is made, and the unwrapped remote
   * response is returned as is.
   */
  suspend fun clearAllNotifications(): Any? {
    withContext(Dispatchers.IO) {
      notificationsLocalDataSource.acknowledgeAllNotifications()
    }

    val response = unwrapResponse { notificationsRemoteDataSource.markNotificationsSeen() }

    return response
  }
}
