/*
 * Forwards each notification operation to the injected service, wrapping every request in
 * safeApiCall; only markNotificationsAsSeen adds data of its own, a timestamp taken when it runs.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.util.Log
import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.API.Models.Notifications.SeenCountRequestBody
import com.mitevel.mitevel.API.Services.NotificationService
import com.mitevel.mitevel.Common.safeApiCall
import javax.inject.Inject

class NotificationsRemoteDataSourceImp @Inject constructor(private val notificationService: NotificationService) : NotificationsRemoteDataSource {

    override suspend fun getNotificationsReceivedByUser(before: Long?, since: Long?, notificationId: Long?): List<CHNotificationAPIObject> {
        // Filters pass through unchanged, nulls included, so the service decides how absent
        // filters are treated.
        return safeApiCall { notificationService.getNotificationsReceivedByUser(before, since, notificationId) }
    }

    override suspend fun acknowledgeNotification(notificationId: Long) {
        safeApiCall { notificationService.acknowledgeNotification(notificationId) }
    }

    override suspend fun deleteNotification(notificationId: Long) {
        safeApiCall { notificationService.deleteNotification(notificationId) }
    }

    override suspend fun markNotificationsAsSeen() {
        safeApiCall {
            // The device clock is read inside the wrapped block, so the cutoff sent and the value
            // logged are the same millisecond.
            val currentTime = System.currentTimeMillis()
            notificationService.markNotificationsAsSeen(
                SeenCountRequestBody(
                    currentTime
                )
            ).also {
                // also logs only after the service call returns without throwing, and leaves its
                // result unchanged.
                Log.d("NOTIFS SEEN", "Marked all seen $currentTime")
            }
        }
    }

}
