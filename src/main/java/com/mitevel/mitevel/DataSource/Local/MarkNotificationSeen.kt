/*
 * Marks one notification of the session user as both seen and acknowledged, writing the same
 * current formatted time to the two fields inside a Realm transaction.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Application.AppSession
import io.realm.Realm
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import app.dispatch2.RealmManager

fun MarkNotificationSeen(notificationId: Long) {
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    try {
        realm.beginTransaction()
        val query = realm
            .where(
                CHNotificationDO::class.java
            )
            .equalTo("id", notificationId)
            .equalTo("userId", AppSession.getUserSession().userId)
        val existingRecord = query.findFirst()
        if (existingRecord != null) {
            val cstDateTime = TimeUtils.getFormattedDate(System.currentTimeMillis())
            existingRecord.setSeen(cstDateTime)
            // Seen also acknowledges, so FetchNotifications will report this row as acknowledged
            // afterwards.
            existingRecord.acknowledged = cstDateTime
            realm.commitTransaction()
        } else {
            // Nothing to mark: the write begun above ends unchanged.
            realm.cancelTransaction()
        }
    } catch (e: Exception) {
        // Any exception in the query or the writes cancels the transaction and is not rethrown.
        realm.cancelTransaction()
    }
}
