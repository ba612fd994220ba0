/*
 * Supplier that builds a new, empty ConcurrentCache on each invoke call.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new ConcurrentCache();
    }
}
