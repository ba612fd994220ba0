package com.mitevel.mitevel.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO;

/**
 * One A/B test and the bucket the user is in, as sent to and read from the server; seen records
 * that the bucket's variant was shown.
 */
public class ABTestBucket {
    @SerializedName("testName")
    @Expose
    private String testName;

    @SerializedName("bucket")
    @Expose
    private String bucket;

    @SerializedName("seen")
    @Expose
    private boolean seen;

    public ABTestBucket() {
    }

    public ABTestBucket(String testName) {
        this.testName = testName;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public ABTestBucketDO toABTestBucketDO() {
        ABTestBucketDO bucketDO = new ABTestBucketDO();
        bucketDO.setTestName(testName);
        bucketDO.setBucket(bucket);
        bucketDO.setSeen(seen);
        return bucketDO;
    }
}
