/*
 * Asks ABTestRepository whether a named test has bucket info on the server, running that call
 * inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.ABTest

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.ABTestRepository

import javax.inject.Inject

class CheckIfBucketInfoAvailableOnServerUseCase @Inject constructor(
    private val abTestRepository: ABTestRepository
) {
    suspend operator fun invoke(testName: String): Result<String> {
        // The Result is returned as given, with no mapping.
        return runOnIOThread{
            abTestRepository.checkIfBucketInfoIsAvailableOnServer(testName)
        }
    }
}
