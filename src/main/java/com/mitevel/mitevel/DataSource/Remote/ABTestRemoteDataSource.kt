/*
 * Declares server calls that store and look up the bucket index of an A/B test.
 */
package com.mitevel.mitevel.DataSource.Remote

interface ABTestRemoteDataSource {

    suspend fun registerABTestOnServer(testName: String, bucketIndex: Int)

    suspend fun checkIfBucketInfoIsAvailableOnServer(testName: String?): Int?
}
