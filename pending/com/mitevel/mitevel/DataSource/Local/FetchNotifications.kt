package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Application.AppSession
import io.realm.Realm
import io.realm.Sort
import models.BrazeNotificationRecord
import app.notifications2.ActionData
import app.notifications2.CHNotification
import app.dispatch2.RealmManager

fun FetchNotifications(): List<CHNotification> {
    AppSession.getInstance()
    val realm = RealmManager.getInstance().notificationRepository.realm as Realm
    val existingNotification: List<BrazeNotificationRecord>
    existingNotification =
        if (AppSession.getInstance().hasPendingItems()) {
            val query = realm
                .where(
                    BrazeNotificationRecord::class.java
                )
                .equalTo(
                    "userId",
                    AppSession.getInstance().userSession.userQuestions
                )
                .sort(
                    "notificationDateInMillis", Sort.DESCENDING
                )
            query.findAll()
        } else {
            ArrayList()
        }
    val chNotifications = existingNotification.map { i ->
        CHNotification(
            i.type,
            i.notificationCategory,
            i.id.toLong(),
            i.title,
            i.actionType,
            ActionData(i.actionData?.url),
            i.userId,
            i.actionParam,
            i.notificationDate,
            i.created,
            i.seenDate,
            !i.acknowledgedDate.isNullOrEmpty(),
            i.viewed,
        )
    }
    return chNotifications
}
