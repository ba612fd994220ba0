/* Stand-in for Realm's RealmList (see Realm.java): a plain list of model objects or values. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Realm throws for where() on an unmanaged list; this stub queries a copy of its elements.
     */
    public RealmQuery<E> where() {
        @SuppressWarnings("unchecked")
        Class<E> clazz = isEmpty() ? null : (Class<E>) get(0).getClass();
        return new RealmQuery<>(null, clazz, new ArrayList<>(this));
    }

    public boolean deleteAllFromRealm() {
        for (E e : this) {
            Realm realm = Realm.owning(e);
            if (realm != null) realm.remove(e);
        }
        clear();
        return true;
    }
}
