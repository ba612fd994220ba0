package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Local.FetchAbTestBucket
import com.mitevel.mitevel.DataSource.Local.SaveAbTestBucket
import com.mitevel.mitevel.DataSource.Remote.ABTestRegister
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteSource
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import app.analytics.AnalyticsManager
import app.analytics.RateLimitConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.Random

class AbTestRepository(val abTestLocalDataSource: AppSession, val abTestRemoteDataSource: ABTestRemoteSource) {

    /**
     * The local bucket store is read on the main thread; immediate skips re-dispatching when
     * already there.
     */
    suspend fun getCachedBucketIndex(testName: String): Any? = withContext(Dispatchers.Main.immediate) {
        FetchAbTestBucket(testName).invoke()
    }

    suspend fun resolveBucketName(testName: String): String? {
        val index = abTestRemoteDataSource.fetchBucketNumber(testName) ?: return null
        // Throws if testName has no entry in RATE_LIMIT_EXPERIMENTS or the remote index is outside
        // that list.
        val bucketObject = RateLimitConfig.RATE_LIMIT_EXPERIMENTS[testName]!!
        val result = bucketObject[index]
        // Saved before returning so later cached lookups see the remote bucket.
        withContext(Dispatchers.Main.immediate) {
            AbTestBucketSaver(abTestRepository = this@AbTestRepository, testName = testName, bucket = result).invoke()
        }
        return result
    }

    suspend fun assignBucket(testName: String): String {
        val bucketObject = RateLimitConfig.RATE_LIMIT_EXPERIMENTS[testName]!!
        // The cached value must be an ABTestBucketDO or null, or the cast throws.
        val localPreviousBucket = withContext(Dispatchers.Main.immediate) {
            // Load existing bucket
            getCachedBucketIndex(testName)
        } as ABTestBucketDO?
        if (localPreviousBucket != null) {
            return localPreviousBucket.bucket
        }

        // No stored bucket yet. Pick a random bucket.
        var chosenBucket = ""
        // With an empty name or bucket list, an empty bucket is stored and returned.
        if (testName.isNotEmpty() && bucketObject.isNotEmpty()) {
            // Uniform pick: with three buckets each has a one-in-three chance.
            val bucketIndex = Random().nextInt(bucketObject.size)
            chosenBucket = bucketObject[bucketIndex]
        }

        val abTestBucketObject = ABTestBucketDO().apply {
            this.testName = testName
            bucket = chosenBucket
        }

        // Persisted before the remote registration and analytics calls run.
        withContext(Dispatchers.Main.immediate) {
            SaveAbTestBucket(abTestBucketObject).invoke()
        }

        // Register the first bucket index that matches the chosen bucket
        var bucketNum = -1
        // Duplicate names resolve to their first index, e.g. [A, B, A] with A chosen registers 0.
        for (index in bucketObject.indices) {
            if (chosenBucket == bucketObject[index]) {
                bucketNum = index
                ApiCalls.unwrapResponse(ABTestRegister(abTestRemoteDataSource, testName, bucketNum))
                break
            }
        }

        // Logged only when a matching index was found and registered.
        if (bucketNum > -1) {
            val props = HashMap<String, String>()
            props.put("testName", testName)
            props.put("bucket", bucketNum.toString())
            MyApplication.getAnalyticsManager()!!
                .logEvent("User Bucketed", props)
        }

        // Only JSONException is caught; it is reported and the bucket is still returned.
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
