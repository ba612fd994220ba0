/*
 * Callable wrapper returning the repository's cached bucket lookup for one test name.
 */
package com.mitevel.mitevel.Repositories

class FetchBucketIndexLambda(
    val repository: AbTestRepository,
    val testName: String
){
    suspend operator fun invoke(): Any? {
        return repository.getCachedBucketIndex(testName)
    }
}
