/*
 * Converts each API notification into a CHNotificationDO by copying its fields and deriving a
 * sortable time from the ISO date, then hands each object to AppSession.saveEntity one at a time,
 * so rows are stored separately rather than in one batch.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO
import app.util.CommonUtils

fun SaveNotifications(notifications: List<CHNotificationAPIObject>) {
    for (curNotification in notifications) {
        val localNotificationDO = CHNotificationDO()
        localNotificationDO.title = (curNotification.title)
        localNotificationDO.type = (curNotification.notificationType)
        localNotificationDO.id = (curNotification.notificationId)
        localNotificationDO.category = (curNotification.notificationCategory)
        localNotificationDO.userId = (curNotification.userId)
        localNotificationDO.actionType = (curNotification.actionType)

        val curAction = CHNotificationActionDataDO()
        // actionData is always set to an object; only its url is null when the API gave no action
        // data.
        curAction.url =
            if (curNotification.actionData != null) curNotification.actionData!!.url else null
        localNotificationDO.actionData = (curAction)

        try {
            // Null actionParams stores null, while a toString failure stores an empty string.
            localNotificationDO.actionParam = curNotification.actionParams?.toString()
        } catch (e: Exception) {
            localNotificationDO.actionParam = ""
        }
        localNotificationDO.notificationDate = (curNotification.notificationDate)
        // This value is the sort key FetchNotifications uses for newest-first order.
        localNotificationDO.notificationDateInMillis =
            CommonUtils.parseIsoToEpochSeconds(localNotificationDO.notificationDate)

        localNotificationDO.seen = (curNotification.seenDate)
        localNotificationDO.acknowledged = (curNotification.acknowledgedDate)
        localNotificationDO.created = (curNotification.createdDate)
        // Notifications saved here are marked as not push.
        localNotificationDO.isPush = (false)
        AppSession.saveEntity(localNotificationDO)
    }
}
