/*
 * Saves the A/B test bucket for a named test. It reuses the record from
 * AbTestRepository.getCachedBucketIndex, or creates a new one with the test name. It then sets the
 * bucket string and passes the record to SaveAbTestBucket on Dispatchers.Main.immediate.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Local.SaveAbTestBucket
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbTestBucketSaver(private val abTestRepository: AbTestRepository,
                        private val testName : String,
                        private val bucketString : String) {

    suspend operator fun invoke() {
        // The cast to a nullable ABTestBucketDO lets a missing record fall through to creating a
        // new one; a non-null value of another type would throw ClassCastException.
        var abTestBucketDO = abTestRepository.getCachedBucketIndex(testName) as ABTestBucketDO?
        if (abTestBucketDO == null) {
            abTestBucketDO = ABTestBucketDO()
            abTestBucketDO.setTestName(testName)
        }
        abTestBucketDO.setBucket(bucketString)
        // Only the save runs on the main dispatcher; the lookup and setters run in the caller's
        // context.
        withContext(Dispatchers.Main.immediate) { com.mitevel.mitevel.DataSource.Local.SaveAbTestBucket(abTestBucketDO) }
    }
}
