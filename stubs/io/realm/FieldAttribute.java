/* Stand-in for Realm's field attributes in a migration (see Realm.java). */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
