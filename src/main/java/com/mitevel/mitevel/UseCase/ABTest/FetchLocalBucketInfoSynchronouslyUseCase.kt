/*
 * Reads a stored bucket record for a named test through ABTestRepository, without suspending.
 */
package com.mitevel.mitevel.UseCase.ABTest

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import com.mitevel.mitevel.Repositories.ABTestRepository

import javax.inject.Inject

class FetchLocalBucketInfoSynchronouslyUseCase @Inject constructor(
    private val abTestRepository: ABTestRepository
) {
    /**
     * This is not suspend, so it holds the caller's thread until the repository returns.
     */
    operator fun invoke(testName: String): ABTestBucketDO? {
        return abTestRepository.fetchLocalBucketInfoSynchronously(testName)
    }
}
