/*
 * Inserts or replaces an A/B test bucket in Realm, keyed by its primary key, in one write.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import io.realm.Realm
import app.dispatch2.RealmManager

fun SaveAbTestBucket(abTestBucketDO: ABTestBucketDO?) {
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    try {
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(abTestBucketDO)
        realm.commitTransaction()
    } catch (e: Exception) {
        // On failure the write is cancelled and the error is not rethrown.
        realm.cancelTransaction()
    }
}
