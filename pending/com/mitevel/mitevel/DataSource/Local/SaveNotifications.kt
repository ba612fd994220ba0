package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.Application.AppSession
import models.BrazeNotificationRecord
import models.NotificationActionDataDO
import app.util.CommonUtils

fun SaveNotifications(notifications: List<CHNotificationAPIObject>) {
    for (curNotification in notifications) {
        val localNotificationDO = BrazeNotificationRecord()
        localNotificationDO.title = (curNotification.title)
        localNotificationDO.notificationType = (curNotification.notificationType)
        localNotificationDO.notificationId = (curNotification.notificationId)
        localNotificationDO.notificationCategory = (curNotification.notificationCategory)
        localNotificationDO.userId = (curNotification.userId)
        localNotificationDO.actionType = (curNotification.actionType)

        // An action object is always attached, with a null url when the API sent no action data.
        val curAction = NotificationActionDataDO()
        curAction.url =
            if (curNotification.actionData != null) curNotification.actionData!!.url else null
        localNotificationDO.actionData = (curAction)

        try {
            // actionParams is stored as its string form; if toString throws, an empty string is
            // stored instead.
            localNotificationDO.actionParams = curNotification.actionParams?.toString()
        } catch (e: Exception) {
            localNotificationDO.actionParams = ""
        }
        localNotificationDO.notificationDate = (curNotification.notificationDate)
        // FetchNotifications sorts on this field in descending order, so it must be derived from
        // notificationDate.
        localNotificationDO.notificationDateInMillis =
            CommonUtils.parseIsoToEpochSeconds(localNotificationDO.notificationDate)

        localNotificationDO.seenDate = (curNotification.seenDate)
        localNotificationDO.acknowledgedDate = (curNotification.acknowledgedDate)
        localNotificationDO.createdDate = (curNotification.createdDate)
        // Every saved record starts unviewed, whatever the API object holds.
        localNotificationDO.viewed = (false)
        AppSession.getInstance().saveEntity(localNotificationDO)
    }
}
