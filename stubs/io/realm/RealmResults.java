/* Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, in order. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A fixed list copied when the query ran; Realm's results are live and follow changes to the
 * stored objects.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, Collection<E> objects) {
        super(objects);
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, new ArrayList<>(this));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        for (E e : this) {
            Realm owner = realm != null ? realm : Realm.owning(e);
            if (owner != null) owner.remove(e);
        }
        clear();
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }
}
