/*
 * Orders map entries by their String keys and delegates the comparison to Ub.a_2.a. A non-String
 * key throws ClassCastException.
 */
package io.ktor.client.plugins.logging;

import java.util.Comparator;
import java.util.Map;

public final class D_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Ub.a_2.a((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
    }
}
