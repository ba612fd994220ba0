/*
 * Keeps the user's bucket for each A/B test in agreement between the local store and the server. A
 * bucket the server already knows overwrites the local record. Otherwise placeUserInBucketForTest
 * keeps any bucket already stored locally, or picks a random one, saves it, registers its index on
 * the server and logs it to analytics. The suspend paths read the local store on
 * Dispatchers.Main.immediate, and fetchLocalBucketInfoSynchronously wraps the same read for
 * callers that cannot suspend.
 */
package com.mitevel.mitevel.Repositories

import com.amplitude.api.Amplitude
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.DataSource.Local.ABTestLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.ABTestRemoteDataSource
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Utils.Analytics.ABTestUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ABTestRepositoryImp @Inject constructor(
    val abTestLocalDataSource: ABTestLocalDataSource,
    private val abTestRemoteDataSource: ABTestRemoteDataSource
) : ABTestRepository {

    /**
     * check for bucket info on server, if it's there, update local
     */
    override suspend fun checkIfBucketInfoIsAvailableOnServer(testName: String) :String? {
        // The server's answer is used as a position in the test's bucket list, the same index that
        // placeUserInBucketForTest registers; null means the server has no assignment.
        val bucket = abTestRemoteDataSource.checkIfBucketInfoIsAvailableOnServer(testName)
        if (bucket == null) {
            return null
        } else {
            val buckets = ABTestConstants.testAndBucketMapping[testName]
            // Throws if testName has no entry in testAndBucketMapping.
            val bucketName = buckets!![bucket]
            withContext(Dispatchers.Main.immediate) {
                val abTestBucketDO = checkIfBucketInfoIsAvailableLocally(testName)
                // Reuses the stored record when one exists, otherwise starts a new one for this
                // test, so the server's bucket replaces any local choice.
                val abTest = abTestBucketDO ?: ABTestBucketDO().also { it.testName = testName }
                abTest.bucket = bucketName
                abTestLocalDataSource.updateABTestBucket(abTest)
            }
            return bucketName
        }
    }

    /**
     * place user into bucket for test
     * @param testName
     * @return bucket user was placed in
     */
    override suspend fun placeUserInBucketForTest(testName: String) :String{
        // Throws for a test name missing from the mapping, before anything is read or written.
        val buckets = ABTestConstants.testAndBucketMapping[testName]!!
        val abTestBucketDO = withContext(Dispatchers.Main.immediate) {
            checkIfBucketInfoIsAvailableLocally(testName)
        }

        // A bucket stored earlier is returned unchanged, with no server call or analytics, so the
        // user stays in the first bucket they got.
        abTestBucketDO?.let {
            return it.bucket
        }

        val bucket = ABTestUtils.getRandomBucketFromTestList(testName, buckets)
        val newBucket = ABTestBucketDO()
        newBucket.testName = testName
        newBucket.bucket = bucket
        abTestLocalDataSource.updateABTestBucket(newBucket)
        var didRegisterBucket = false
        var index = 0
        // Finds the chosen bucket's position: with buckets [A, B] and B chosen, index 1 is
        // registered on the server and sent as "1" in the event.
        for (i in buckets.indices) {
            if (bucket == buckets[i]) {
                abTestRemoteDataSource.registerABTestOnServer(testName, i)
                didRegisterBucket = true
                index = i
                break
            }
        }
        // If the bucket was not found in the list, nothing is registered on the server and no
        // "User Bucketed" event is sent, but Amplitude is still told below.
        if (didRegisterBucket) {
            val parameters = HashMap<String, String>()
            parameters["testName"] = testName
            parameters["bucket"] = "" + index
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("User Bucketed", parameters)
        }

        try {
            val bucketParameters = JSONObject()
            // Keyed by test name with the bucket name as value, so each test gets its own user
            // property.
            bucketParameters.put(newBucket.testName, newBucket.bucket)
            Amplitude.getInstance().setUserProperties(bucketParameters)
            Amplitude.getInstance().logEvent("AB Test - Seen Bucket", bucketParameters)

        } catch (e: JSONException) {
            // A JSON failure is only reported; the bucket is still returned.
            SessionInfo.get().sendReport(String.format("Failed To Log AB Test Bucket with amplitude: %1\$s - %2\$s - %3\$s", newBucket.testName, newBucket.bucket, e.message))
        }
        return newBucket.bucket
    }

    /**
     * check if bucket info is available locally
     * @param testName
     * @return abTest
     */
    override suspend fun checkIfBucketInfoIsAvailableLocally(testName: String): ABTestBucketDO? {
       return abTestLocalDataSource.getAssignedBucketForTest(testName)
    }
    /**
     * check if bucket info is available locally, blocking the calling thread
     * @param testName
     * @return abTest
     */
    override fun fetchLocalBucketInfoSynchronously(testName: String): ABTestBucketDO? {
       // Blocks the calling thread until the local read finishes.
       return runBlocking {
            checkIfBucketInfoIsAvailableLocally(testName)
        }
    }
}
