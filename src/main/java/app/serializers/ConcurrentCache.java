/*
 * Holder of one raw ConcurrentHashMap, so the map accepts no null keys or values.
 */
package app.serializers;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
