/*
 * Decides which A/B test bucket name applies to a test. assignBucket reuses a locally stored
 * bucket, or else draws one at random from ABTestConstants.testAndBucketMapping, saves it,
 * registers its index on the server and logs analytics. resolveBucketName takes the index held on
 * the server and saves the matching name locally. Local reads and writes run on
 * Dispatchers.Main.immediate.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Local.FetchAbTestBucket
import com.mitevel.mitevel.DataSource.Local.SaveAbTestBucket
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSource
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import app.analytics.AnalyticsManager
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.Random

class AbTestRepository(val abTestLocalDataSource: AppSession, val abTestRemoteDataSource: ABTestRemoteDataSource) {

    /**
     * Runs the local FetchAbTestBucket lookup on the main dispatcher, starting at once if already
     * there; the result is untyped.
     */
    suspend fun getCachedBucketIndex(testName: String): Any? = withContext(Dispatchers.Main.immediate) {
        FetchAbTestBucket(testName)
    }

    /**
     * Returns null when the server has no index; otherwise index 1 over mapping [A, B] yields B,
     * which is saved locally before it is returned.
     */
    suspend fun resolveBucketName(testName: String): String? {
        val index = abTestRemoteDataSource.checkIfBucketInfoIsAvailableOnServer(testName) ?: return null
        // Throws if testName has no entry in testAndBucketMapping or the remote index is outside
        // that list.
        val bucketObject = ABTestConstants.testAndBucketMapping[testName]!!
        val result = bucketObject[index]
        withContext(Dispatchers.Main.immediate) {
            AbTestBucketSaver(abTestRepository = this@AbTestRepository, testName = testName, bucketString = result).invoke()
        }
        return result
    }

    suspend fun assignBucket(testName: String): String {
        // Throws for a test name missing from the mapping, before any local lookup.
        val bucketObject = ABTestConstants.testAndBucketMapping[testName]!!
        val localPreviousBucket = withContext(Dispatchers.Main.immediate) {
            // Load existing bucket
            getCachedBucketIndex(testName)
        } as ABTestBucketDO?
        if (localPreviousBucket != null) {
            // A stored bucket wins, so the draw, save, registration and analytics below run only
            // when none is found.
            return localPreviousBucket.bucket
        }

        // No stored bucket yet. Pick a random bucket.
        var chosenBucket = ""
        // With an empty name or bucket list, an empty bucket string is still saved and returned.
        if (testName.isNotEmpty() && bucketObject.isNotEmpty()) {
            // nextInt(size) yields 0 to size-1, e.g. 0, 1 or 2 for three buckets.
            val bucketIndex = Random().nextInt(bucketObject.size)
            chosenBucket = bucketObject[bucketIndex]
        }

        val abTestBucketObject = ABTestBucketDO().apply {
            this.testName = testName
            bucket = chosenBucket
        }

        withContext(Dispatchers.Main.immediate) {
            SaveAbTestBucket(abTestBucketObject)
        }

        // Register the first bucket index that matches the chosen bucket
        var bucketNum = -1
        // Only the first match is registered, so duplicate names report the earliest index; an
        // empty choice absent from the list leaves -1.
        for (index in bucketObject.indices) {
            if (chosenBucket == bucketObject[index]) {
                bucketNum = index
                abTestRemoteDataSource.registerABTestOnServer(testName, bucketNum)
                break
            }
        }

        if (bucketNum > -1) {
            val props = HashMap<String, String>()
            props.put("testName", testName)
            props.put("bucket", bucketNum.toString())
            MyApplication.getAnalyticsManager()!!
                .logEvent("User Bucketed", props)
        }

        // A JSONException from tracking is sent as a report instead of propagating, so the bucket
        // is still returned.
        try {
            val bucketObjectMap = mutableMapOf<String, String>()
            bucketObjectMap[abTestBucketObject.testName] = abTestBucketObject.bucket
            AnalyticsManager.trackAbTestSeen(bucketObjectMap)
        } catch (x: JSONException) {
            SessionInfo.get()
                .sendReport(
                    String.format(
                        "Failed To Log AB Test Bucket with amplitude: %1\$s - %2\$s - %3\$s",
                        abTestBucketObject.testName, abTestBucketObject.bucket, x.message
                    )
                )
        }
        return abTestBucketObject.bucket
    }
}
