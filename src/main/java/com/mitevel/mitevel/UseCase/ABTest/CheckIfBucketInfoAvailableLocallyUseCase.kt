/*
 * Suspending lookup of a stored bucket record for one named A/B test, handed straight to
 * ABTestRepository; a null result reaches the caller unchanged.
 */
package com.mitevel.mitevel.UseCase.ABTest

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import com.mitevel.mitevel.Repositories.ABTestRepository

import javax.inject.Inject

class CheckIfBucketInfoAvailableLocallyUseCase @Inject constructor(
    private val abTestRepository: ABTestRepository
) {
    /**
     * Not wrapped in runOnIOThread, unlike the server check.
     */
    suspend operator fun invoke(testName: String): ABTestBucketDO? {
        return abTestRepository.checkIfBucketInfoIsAvailableLocally(testName)
    }
}
