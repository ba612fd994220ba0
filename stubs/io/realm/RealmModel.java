/* Stand-in for Realm's model marker interface (see Realm.java). */
package io.realm;

public interface RealmModel {
}
