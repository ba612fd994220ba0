/* Stand-in for Realm's DynamicRealm as handed to a migration (see Realm.java). */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
