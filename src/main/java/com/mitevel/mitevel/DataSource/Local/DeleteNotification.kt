/*
 * Deletes one notification, matched by id and the session user's id, within a single Realm write.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Application.AppSession
import io.realm.Realm
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import app.dispatch2.RealmManager

fun DeleteNotification(notificationId: Long) {
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    try {
        realm.beginTransaction()
        val query = realm
            .where(
                CHNotificationDO::class.java
            )
            .equalTo("id", notificationId)
            .equalTo(
                "userId",
                AppSession.getUserSession().userId
            )
        val existingRecord = query.findFirst()
        // A missing match throws at !!, and the catch then cancels the write, so nothing is
        // deleted and no error reaches the caller.
        existingRecord!!.deleteFromRealm()
        realm.commitTransaction()
    } catch (e: Exception) {
        realm.cancelTransaction()
    }
}
