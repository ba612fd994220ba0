/*
 * Reads and writes each test's assigned bucket through DatabaseManager's getABTestDBManager()
 * helper. Both calls are switched onto the main dispatcher.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO
import com.mitevel.mitevel.Persistence.PreferencesManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ABTestLocalDataSourceImp @Inject constructor(): ABTestLocalDataSource {
    override suspend fun getAssignedBucketForTest(testName: String): ABTestBucketDO? {
        // Main.immediate runs the block at once, without a redispatch, when the caller is already
        // on the main thread.
        return withContext(Dispatchers.Main.immediate){
            PreferencesManager.get().enableDevTools
            DatabaseManager.get().getABTestDBManager().getBucket(testName)
        }
    }

    override suspend fun updateABTestBucket(abTestBucketDO: ABTestBucketDO) {
        withContext(Dispatchers.Main.immediate){
            DatabaseManager.get().getABTestDBManager().updateABTestBucket(abTestBucketDO)
        }
    }
}
