/*
 * Loading this class sets a to zero and passes a DeferredInitializer(12) to Sb.n_2.b once.
 */
package io.ktor.client.plugins.logging;

import com.mitevel.falcon.search.DeferredInitializer;

public abstract class i_2 {
    public static final int a;

    static {
        a = 0;
        Sb.n_2.b(new DeferredInitializer(12));
    }
}
