/*
 * Stand-in for Realm's RealmQuery (see Realm.java): conditions on field values (dotted paths
 * follow links), joined by and, or() and groups, then sorted; evaluated over the stored objects.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Comparator<E> order;

    /** An or of and-chains. */
    private static final class Group {
        final List<List<Predicate<Object>>> chains = new ArrayList<>();
        Group() {
            chains.add(new ArrayList<>());
        }

        boolean test(Object o) {
            for (List<Predicate<Object>> chain : chains) {
                boolean all = true;
                for (Predicate<Object> p : chain) if (!p.test(o)) { all = false; break; }
                if (all) return true;
            }
            return false;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        Group g = groups.peek();
        g.chains.get(g.chains.size() - 1).add(p);
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Numbers of any type match by their double values here; Realm throws IllegalArgumentException
     * when the value's type does not match the field's.
     */
    public RealmQuery<E> equalTo(String field, Object value) {
        return add(o -> same(Realm.value(o, field), value));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String field, Object value) {
        return add(o -> !same(Realm.value(o, field), value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqualTo(field, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return notEqualTo(field, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return notEqualTo(field, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return notEqualTo(field, (Object) value);
    }

    public RealmQuery<E> in(String field, Object[] values) {
        return add(o -> {
            Object v = Realm.value(o, field);
            for (Object x : values) if (same(v, x)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return in(field, (Object[]) values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return in(field, (Object[]) values);
    }

    public RealmQuery<E> isNull(String field) {
        return add(o -> Realm.value(o, field) == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(o -> Realm.value(o, field) != null);
    }

    public RealmQuery<E> isEmpty(String field) {
        return add(o -> {
            Object v = Realm.value(o, field);
            return v == null || (v instanceof String && ((String) v).isEmpty()) || (v instanceof Collection && ((Collection<?>) v).isEmpty());
        });
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(o -> compare(Realm.value(o, field), value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(o -> compare(Realm.value(o, field), value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(o -> compare(Realm.value(o, field), value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return add(o -> compare(Realm.value(o, field), value) <= 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return add(o -> {
            Object v = Realm.value(o, field);
            return v != null && v.toString().contains(value);
        });
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return add(o -> {
            Object v = Realm.value(o, field);
            return v != null && v.toString().startsWith(value);
        });
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().chains.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group g = groups.pop();
        return add(o -> g.test(o));
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Comparator<E> c = (a, b) -> compare(Realm.value(a, field), Realm.value(b, field));
        if (sortOrder == Sort.DESCENDING) c = c.reversed();
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(field1, order1).sort(field2, order2);
    }

    public RealmResults<E> findAll() {
        while (groups.size() > 1) endGroup();
        Group root = groups.peek();
        List<E> found = new ArrayList<>();
        for (E e : source) if (root.test(e)) found.add(e);
        if (order != null) found.sort(order);
        return new RealmResults<>(realm, clazz, found);
    }

    /**
     * Runs the query at once on the calling thread; Realm's async query returns results that load
     * later, with isLoaded() false until then.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
