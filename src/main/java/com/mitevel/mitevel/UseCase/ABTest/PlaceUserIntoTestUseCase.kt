/*
 * Asks ABTestRepository to place the user into a bucket for a named test.
 */
package com.mitevel.mitevel.UseCase.ABTest

import com.mitevel.mitevel.Repositories.ABTestRepository

import javax.inject.Inject

class PlaceUserIntoTestUseCase @Inject constructor(
    private val abTestRepository: ABTestRepository
) {
    suspend operator fun invoke(testName: String): String {
        // The String comes back unwrapped, and any exception reaches the caller.
        return abTestRepository.placeUserInBucketForTest(testName)
    }
}
