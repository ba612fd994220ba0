/* Stand-in for Realm's migration callback (see Realm.java); an in-memory store starts empty, so it never runs. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
