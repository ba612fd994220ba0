/*
 * Stand-in for Realm's proxy interface (see ../Realm.java): the in-memory store makes no proxies,
 * so no object implements it and model constructors skip the context injection.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
