/*
 * Loads the session user's notifications from Realm, newest first by notificationDateInMillis, and
 * converts each stored row into a CHNotification; when AppSession.hasPendingItems() is false it
 * returns an empty list without querying.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Application.AppSession
import io.realm.Realm
import io.realm.Sort
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import app.notifications2.ActionData
import app.notifications2.CHNotification
import app.dispatch2.RealmManager

fun FetchNotifications(): List<CHNotification> {
    AppSession.getInstance()
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    val existingNotification: List<CHNotificationDO>
    existingNotification =
        if (AppSession.hasPendingItems()) {
            val query = realm
                .where(
                    CHNotificationDO::class.java
                )
                .equalTo(
                    "userId",
                    AppSession.getUserSession().userId
                )
                .sort(
                    "notificationDateInMillis", Sort.DESCENDING
                )
            query.findAll()
        } else {
            ArrayList()
        }
    // Arguments follow the CHNotification constructor order; a null actionData becomes an
    // ActionData with a null url, and acknowledged becomes a flag that is true for any non-empty
    // stamp, so null and empty both read as unacknowledged.
    return existingNotification.map { i ->
        CHNotification(
            i.type,
            i.category,
            i.id.toLong(),
            i.title,
            i.actionType,
            ActionData(i.actionData?.url),
            i.userId,
            i.actionParam,
            i.notificationDate,
            i.created,
            i.seen,
            !i.acknowledged.isNullOrEmpty(),
            i.isPush,
        )
    }
}
