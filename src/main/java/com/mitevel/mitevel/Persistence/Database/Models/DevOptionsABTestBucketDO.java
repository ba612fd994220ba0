/*
 * Stores a test name and a bucket in Realm, keyed by testName, so another object with the same
 * name refers to the same row.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DevOptionsABTestBucketDO extends RealmObject {
    @PrimaryKey
    private String testName;
    private String bucket;

    public DevOptionsABTestBucketDO() {
    }

    /**
     * Sets both fields at once. The empty constructor remains for Realm's use.
     */
    public DevOptionsABTestBucketDO(String testName, String bucket) {
        this.testName = testName;
        this.bucket = bucket;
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
}
