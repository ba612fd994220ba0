/*
 * Reads and writes A/B test bucket assignments through a Realm instance supplied by the caller.
 * Two record kinds are kept: regular buckets, and developer-option overrides that are read back as
 * detached ABTestBucketDO copies, so callers handle a single type. Each write runs in its own
 * transaction. Three of the four writers catch any exception and cancel the transaction, so a
 * failure leaves no change and reports nothing. insertOrUpdateDevSettingsDO instead checks its
 * arguments and lets exceptions reach the caller.
 */
package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO;
import com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ABTestDBManager {
    private Realm realm;

    public ABTestDBManager(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Returns the query results directly, so the items are Realm-managed objects tied to this
     * realm instance.
     */
    public List<ABTestBucketDO> getAllBuckets() {
        return realm.where(ABTestBucketDO.class)
                .findAll();
    }

    /**
     * Each copy is unmanaged and carries only the test name and bucket, so fields such as the seen
     * flag keep their defaults.
     */
    public List<ABTestBucketDO> getAllDevSettingsBuckets() {
        List<ABTestBucketDO> devSettingsBuckets = new ArrayList<>();

        for (DevOptionsABTestBucketDO devSettingsBucket : realm.where(DevOptionsABTestBucketDO.class).findAll()) {
            ABTestBucketDO abTestBucketDO = new ABTestBucketDO();

            abTestBucketDO.setTestName(devSettingsBucket.getTestName());
            abTestBucketDO.setBucket(devSettingsBucket.getBucket());

            devSettingsBuckets.add(abTestBucketDO);
        }

        return devSettingsBuckets;
    }

    public void updateABTestBucket(ABTestBucketDO abTestBucket) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(abTestBucket);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void markTestAsSeen(String testName) {
        try {
            realm.beginTransaction();
            ABTestBucketDO abTestBucketDO = realm.where(ABTestBucketDO.class)
                    .equalTo("testName", testName)
                    .findFirst();

            // When no row matches, findFirst gives null and this call throws; the catch cancels
            // the transaction, so an unknown test name changes nothing.
            abTestBucketDO.setSeen(true);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public ABTestBucketDO getBucket(String testName) {
        return realm.where(ABTestBucketDO.class)
                .equalTo("testName", testName)
                .findFirst();
    }

    public void clearABTest(String testName) {
        try {
            realm.beginTransaction();
            ABTestBucketDO abTestBucketDO = realm.where(ABTestBucketDO.class)
                    .equalTo("testName", testName)
                    .findFirst();

            // Same as markTestAsSeen: a missing test throws here and the cancelled transaction
            // makes the call a no-op.
            abTestBucketDO.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Rejects null or blank values, including whitespace-only ones, so ("  ", "A") throws
     * IllegalArgumentException before any transaction is opened.
     */
    public void insertOrUpdateDevSettingsDO(String testName, String bucket) throws Exception {
        if (testName == null || testName.isBlank() || bucket == null || bucket.isBlank()) {
            throw new IllegalArgumentException("Invalid arguments " + testName + "or" + bucket);
        }

        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites the row with the same primary key instead of adding
        // another one.
        realm.copyToRealmOrUpdate(new DevOptionsABTestBucketDO(testName, bucket));
        realm.commitTransaction();
    }

    /**
     * A null return means no override is stored for this test name.
     */
    public ABTestBucketDO getDevSettingsBucket(String testName) {
        DevOptionsABTestBucketDO devSettingsBucket = realm.where(DevOptionsABTestBucketDO.class)
                .equalTo("testName", testName)
                .findFirst();

        if (devSettingsBucket != null) {
            ABTestBucketDO abTestBucketDO = new ABTestBucketDO();
            abTestBucketDO.setTestName(devSettingsBucket.getTestName());
            abTestBucketDO.setBucket(devSettingsBucket.getBucket());
            return abTestBucketDO;
        }

        return null;
    }
}
