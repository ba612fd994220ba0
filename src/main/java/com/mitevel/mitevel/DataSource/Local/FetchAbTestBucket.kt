/*
 * Reads the A/B test bucket stored in Realm under a test name, without a transaction.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import io.realm.Realm
import prefs.UserPrefs
import app.dispatch2.RealmManager

fun FetchAbTestBucket(testName: String): ABTestBucketDO? {
    UserPrefs.getInstance().preferences.getBoolean("enable_developer_tools", false)
    val realm = RealmManager.getInstance().questionStore!!.realm as Realm
    val query = realm.where(
        ABTestBucketDO::class.java
    )
    query.equalTo("testName", testName)
    // Gives the first match, or null when no bucket is stored.
    return query.findFirst()
}
