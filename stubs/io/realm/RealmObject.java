/* Stand-in for Realm's RealmObject base (see Realm.java): an object is managed while it is stored. */
package io.realm;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm realm = Realm.owning(object);
        if (realm == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        realm.remove(object);
    }

    /**
     * Always true here, even after deletion; Realm reports false for a deleted managed object.
     */
    public final boolean isValid() {
        return true;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }

    public final boolean isManaged() {
        return Realm.owning(this) != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.owning(object) != null;
    }
}
