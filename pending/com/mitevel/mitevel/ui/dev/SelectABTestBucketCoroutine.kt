/*
 * Loads the developer-option bucket saved for the A/B test named in test.first and stores that
 * bucket's position in test.second into selectedBucketIndex.
 */
package com.mitevel.mitevel.ui.dev

import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO
import io.realm.Realm
import app.dispatch2.RealmManager

suspend fun selectABTestBucketCoroutine(
    test: Pair<String, Array<String>>,
    selectedBucketIndex: MutableState<Int>
) {
    val db = RealmManager.getInstance().userStore.defaultInstance as Realm
    val abBucket = db.where(DevOptionsABTestBucketDO::class.java)
        .equalTo("testName", test.first)
        .findFirst()
        ?.let {
            ABTestBucketDO().apply {
                testName = it.testName
                bucket = it.bucket
            }
        }

    abBucket?.let {
        // If the saved bucket is not in test.second, indexOf yields -1 and that -1 is stored; with
        // no saved record the state keeps its value.
        val selectedIndex = test.second.indexOf(it.bucket)
        selectedBucketIndex.value = selectedIndex
    }
}
