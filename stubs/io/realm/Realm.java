/*
 * Stand-in for Realm (io.realm:realm-android-library): its native library (librealm-jni) is built
 * for Android devices only and can't load on the JVM that Robolectric runs on. This is a small
 * in-memory store with only the members the app calls: objects are kept by class, found again by
 * field value through RealmQuery, replaced by primary key on insertOrUpdate, and a cancelled
 * transaction restores what was stored when it began (README, "Stand-ins").
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> store;
    private Map<Class<?>, List<Object>> snapshot;
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (stores) {
            Map<Class<?>, List<Object>> s = stores.get(configuration.getRealmFileName());
            if (s == null) {
                s = new LinkedHashMap<>();
                stores.put(configuration.getRealmFileName(), s);
            }
            this.store = s;
        }
    }

    /**
     * The context is ignored, so null passes; Realm throws IllegalArgumentException on a null one.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // Here a missing default configuration is made by calling init; Realm throws
        // IllegalStateException instead.
        if (defaultConfiguration == null) init(null);
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /**
     * Removes the store even while it is open and always returns true; Realm throws
     * IllegalStateException for an open file.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (stores) {
            stores.remove(configuration.getRealmFileName());
        }
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, objects(clazz));
    }

    @SuppressWarnings("unchecked")
    <E> List<E> objects(Class<E> clazz) {
        synchronized (store) {
            List<Object> list = store.get(clazz);
            if (list == null) return new ArrayList<>();
            // A managed list set to null is cleared in Realm, not dropped: it reads as empty again.
            for (Object o : list) emptyLists(o);
            return new ArrayList<>((List<E>) (List<?>) list);
        }
    }

    public void beginTransaction() {
        synchronized (store) {
            // Lists are copied but not the objects in them, so field changes made in a cancelled
            // transaction remain, unlike Realm, which rolls back every change.
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : store.entrySet()) snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void commitTransaction() {
        snapshot = null;
    }

    public void cancelTransaction() {
        synchronized (store) {
            if (snapshot != null) {
                store.clear();
                store.putAll(snapshot);
            }
            snapshot = null;
        }
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    /**
     * No transaction is required, unlike Realm, which throws IllegalStateException outside one.
     */
    public void insert(RealmModel object) {
        store(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insert(o);
    }

    public void insertOrUpdate(RealmModel object) {
        store(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insertOrUpdate(o);
    }

    /**
     * Returns the object given, not a managed copy as Realm does.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        store(object, false);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealm(o));
        return out;
    }

    /** As in Realm, only a class with a @PrimaryKey can be updated. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        store(object, true);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    /** Adds the object; an object with the same primary key is replaced, or with update false refused. */
    private void store(RealmModel object, boolean update) {
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                store.put(object.getClass(), list);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = value(object, key);
                boolean taken = list.stream().anyMatch(o -> o != object && java.util.Objects.equals(value(o, key), id));
                if (taken && !update) {
                    throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + id);
                }
                list.removeIf(o -> o != object && java.util.Objects.equals(value(o, key), id));
            }
            if (!list.contains(object)) list.add(object);
            emptyLists(object);
        }
    }

    /** A managed object's list fields are never null in Realm: an unset one reads as empty. */
    private static void emptyLists(Object object) {
        for (Field f : object.getClass().getDeclaredFields()) {
            if (!RealmList.class.isAssignableFrom(f.getType())) continue;
            f.setAccessible(true);
            try {
                if (f.get(object) == null) f.set(object, new RealmList<>());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the same object, not Realm's detached copy, so edits to it change what is stored.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(object);
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    boolean remove(Object object) {
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            return list != null && list.remove(object);
        }
    }

    boolean contains(Object object) {
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            return list != null && list.contains(object);
        }
    }

    static Realm owning(Object object) {
        synchronized (stores) {
            for (Map.Entry<String, Map<Class<?>, List<Object>>> e : stores.entrySet()) {
                List<Object> list = e.getValue().get(object.getClass());
                if (list != null && list.contains(object)) {
                    return new Realm(new RealmConfiguration.Builder().name(e.getKey()).build());
                }
            }
        }
        return null;
    }

    /**
     * Closing does nothing and isClosed stays false; Realm throws IllegalStateException on use
     * after close.
     */
    @Override
    public void close() {
    }

    public boolean isClosed() {
        return false;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object value(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object value(Object object, String path) {
        Object current = object;
        for (String part : path.split("\\.")) {
            if (current == null) return null;
            current = value(current, field(current.getClass(), part));
        }
        return current;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
