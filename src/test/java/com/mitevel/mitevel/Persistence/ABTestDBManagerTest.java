/*
 * Tests ABTestDBManager's developer overrides against a Realm file that is deleted and reopened
 * before each test, so no override survives from an earlier one. One test checks that a second
 * override for the same test replaces the first, and that the object handed back is detached from
 * storage. The other checks that a blank bucket throws, and that marking or clearing an unknown
 * test stores nothing.
 */
package com.mitevel.mitevel.Persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.mitevel.mitevel.Persistence.Database.ABTestDBManager;
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Developer A/B overrides: one override per test, blank ones refused, copies handed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABTestDBManagerTest {
    private ABTestDBManager manager;

    @Before
    public void setUp() {
        RealmConfiguration config = new RealmConfiguration.Builder().name("abtest-test.realm").build();
        // Deleting the file first gives each test an empty database.
        Realm.deleteRealm(config);
        manager = new ABTestDBManager(Realm.getInstance(config));
    }

    @Test
    public void aTestKeepsItsLastOverride() throws Exception {
        manager.insertOrUpdateDevSettingsDO("paywall", "control");
        // The second write for "paywall" replaces the first, so one bucket remains.
        manager.insertOrUpdateDevSettingsDO("paywall", "variant");

        assertEquals(1, manager.getAllDevSettingsBuckets().size());
        ABTestBucketDO copy = manager.getDevSettingsBucket("paywall");
        assertEquals("variant", copy.getBucket());
        // Editing the returned object leaves the stored one unchanged, as the second read of
        // "variant" shows.
        copy.setBucket("edited");
        assertEquals("variant", manager.getDevSettingsBucket("paywall").getBucket());
    }

    @Test
    public void blankOverridesAndUnknownTestsChangeNothing() {
        // A bucket of one space counts as blank and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> manager.insertOrUpdateDevSettingsDO("paywall", " "));
        // Marking and clearing a test that has no record must not create one, so both lookups
        // below stay null.
        manager.markTestAsSeen("paywall");
        manager.clearABTest("paywall");

        assertNull(manager.getDevSettingsBucket("paywall"));
        assertNull(manager.getBucket("paywall"));
    }
}
