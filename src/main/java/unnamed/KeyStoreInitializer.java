/*
 * Sets up keystore use from a Context, then reports enabled and initialized state.
 */
package unnamed;

import android.content.Context;

public interface KeyStoreInitializer {
    void initialize(Context context);

    boolean isEnabled();

    boolean isInitialized();
}
