/* Stand-in for Realm's migration-needed error (see ../Realm.java). */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String message) {
        super(message);
    }
}
