/*
 * Resolves a bucket name for a named A/B test by handing the test name straight to
 * AbTestRepository.
 */
package com.mitevel.mitevel.UseCase.ABTest

import com.mitevel.mitevel.Repositories.AbTestRepository

class AbTestUseCase(private val abTestRepository: AbTestRepository) {

    suspend fun fetchAbTest(testName: String) = abTestRepository.resolveBucketName(testName)

}
