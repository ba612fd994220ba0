/*
 * Forwards A/B test calls to the injected service, each wrapped in safeApiCall, and reduces the
 * lookup response to its bucket number.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.ABTestServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall

import javax.inject.Inject

class ABTestRemoteDataSourceImp @Inject constructor(private val abTestService: ABTestServiceKotlin) : ABTestRemoteDataSource {

    override suspend fun registerABTestOnServer(testName: String, bucketIndex: Int) = safeApiCall {
        abTestService.registerABTestInfoOnServer(testName, bucketIndex)
    }

    override suspend fun checkIfBucketInfoIsAvailableOnServer(testName: String?): Int? {
        val bucketResponse = safeApiCall {
            // A null testName fails this non-null assertion inside the wrapped block.
            abTestService.checkIfBucketInfoIsAvailableOnServer(testName!!)
        }
        // A null response from safeApiCall gives a null bucket instead of an exception here.
        return bucketResponse?.bucket
    }

}
