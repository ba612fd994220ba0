/*
 * Stamps every unacknowledged notification of the session user with the current formatted time,
 * inside one Realm write that is committed only after all rows are set.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Application.AppSession
import io.realm.Realm
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import app.dispatch2.RealmManager

fun AcknowledgeAllNotifications() {
    // questionStore!! throws before the try, so a missing store reaches the caller.
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    try {
        realm.beginTransaction()
        val query = realm
            .where(
                CHNotificationDO::class.java
            )
            .equalTo("userId", AppSession.getUserSession().userId)
        // Only rows whose acknowledged field is null are touched; rows already stamped keep their
        // time.
        query.isNull("acknowledged")
        val existingRecord = query.findAll()
        existingRecord.size
        val cstDateTime = TimeUtils.getFormattedDate(System.currentTimeMillis())
        val iterator = existingRecord.iterator()
        while (iterator.hasNext()) {
            val notification = iterator.next() as CHNotificationDO
            notification.acknowledged = cstDateTime
            notification.title
        }
        realm.commitTransaction()
    } catch (e: Exception) {
        realm.cancelTransaction()
    }
}
