/*
 * Stores in Realm which bucket a named test assigned, plus whether it has been seen. testName is
 * the primary key, so Realm keeps at most one row per test name.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ABTestBucketDO extends RealmObject {
    @PrimaryKey
    private String testName;
    private String bucket;
    private boolean seen;

    public ABTestBucketDO() {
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
}
