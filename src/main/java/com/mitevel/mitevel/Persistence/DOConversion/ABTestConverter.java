/*
 * Turns a stored A/B test bucket row into an API bucket and wraps it in a one-bucket list. When no
 * row is stored for the test, it falls back to a new bucket named after the test.
 */
package com.mitevel.mitevel.Persistence.DOConversion;

import com.mitevel.mitevel.API.ABTestBucket;
import com.mitevel.mitevel.API.Models.ABTestBucketsList;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO;

public class ABTestConverter {
    public static ABTestBucket getBucketFromDO(ABTestBucketDO abtbdo) {
        ABTestBucket abTestBucket = new ABTestBucket();
        // A null row yields an empty bucket with no name, bucket or seen value set, rather than
        // null.
        if (abtbdo != null) {
            abTestBucket.setTestName(abtbdo.getTestName());
            abTestBucket.setBucket(abtbdo.getBucket());
            abTestBucket.setSeen(abtbdo.isSeen());
        }

        return abTestBucket;
    }

    public static ABTestBucketsList getBucketList(String testName) {

        ABTestBucket bucket;
        // When a row exists, the database is queried twice: once for this check and again for the
        // conversion.
        if (DatabaseManager.get().getABTestDBManager().getBucket(testName) == null) {
            bucket = new ABTestBucket(testName);
        } else {
            bucket = getBucketFromDO(DatabaseManager.get().getABTestDBManager().getBucket(testName));
        }
        return  new ABTestBucketsList(bucket);
    }
}
