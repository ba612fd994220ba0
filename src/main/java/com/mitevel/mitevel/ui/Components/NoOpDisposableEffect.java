/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package com.mitevel.mitevel.ui.Components;

public final class NoOpDisposableEffect implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
        // Nothing to release.
    }
}
