package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO

/**
 * One A/B bucket per test: read from local storage, from the server, or picked and registered.
 */
interface ABTestRepository {
    suspend fun checkIfBucketInfoIsAvailableOnServer(testName: String): String?

    suspend fun placeUserInBucketForTest(testName: String): String

    suspend fun checkIfBucketInfoIsAvailableLocally(testName: String): ABTestBucketDO?

    fun fetchLocalBucketInfoSynchronously(testName: String): ABTestBucketDO?
}
