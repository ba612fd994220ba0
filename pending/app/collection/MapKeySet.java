/*
 * Exposes the keys of a PersistentMap as a read-only set: size and membership are answered by the
 * map, and iteration starts a KeyIterator from startKey over the same map.
 */
package app.collection;

import java.util.Iterator;

import kotlin.collections.o_2;

import iterators.KeyIterator;

import immutable.SetView;

import hashmap.PersistentMap;

import markers.Sentinel;

public final class MapKeySet extends o_2 implements SetView {

    /**
     * Shared empty view, with the sentinel as both bounds over the empty map.
     */
    public static final MapKeySet EMPTY = new MapKeySet(Sentinel.INSTANCE, Sentinel.INSTANCE, PersistentMap.EMPTY);
    public final Object endKey;
    public final PersistentMap map;
    public final Object startKey;

    public MapKeySet(Object startKey, Object endKey, PersistentMap map) {
        super(0);
        this.startKey = startKey;
        this.endKey = endKey;
        this.map = map;
    }

    /** Number of elements, taken from the backing map. */
    @Override
    public final int a() {
        return this.map.getSize();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.startKey, this.map);
    }

    @Override
    public final boolean contains(Object element) {
        // Membership is a direct key lookup in the map, so it never walks the iterator.
        return this.map.containsKey(element);
    }


}
