package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO

/**
 * Local store mapping each test name to its assigned bucket (null for a test with none yet).
 */
interface ABTestLocalDataSource {
    suspend fun getAssignedBucketForTest(testName: String): ABTestBucketDO?
    suspend fun updateABTestBucket(abTestBucketDO: ABTestBucketDO)
}
