/*
 * Single-method contract for any source that reports its current items as a Set.
 */
package app.serializers;

import java.util.Set;

public interface ItemsProvider {
    Set getItems();
}
