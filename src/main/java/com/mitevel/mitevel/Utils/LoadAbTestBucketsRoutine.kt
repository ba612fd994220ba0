package com.mitevel.mitevel.Utils

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import app.dispatch2.RealmManager
import io.realm.Realm
import io.realm.RealmResults
import prefs.UserPrefs

/**
 * Copies the test name and bucket of every stored [ABTestBucketDO] into [buckets].
 */
class LoadAbTestBucketsRoutine(private val buckets: MutableMap<String, String>) {
    fun run() {
        // The developer tools flag is read, but it does not gate the loading below.
        UserPrefs.getInstance().preferences.getBoolean("enable_developer_tools", false)
        val realm = RealmManager.getInstance().userStore?.realm as Realm
        val results: RealmResults<ABTestBucketDO> = realm.where(ABTestBucketDO::class.java).findAll()
        // An empty result leaves the map unchanged. Existing keys are overwritten, so a test name
        // stored twice keeps the later row's bucket.
        for (result in results) {
            buckets.put(result.getTestName(), result.getBucket())
        }
    }
}
