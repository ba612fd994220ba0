/*
 * Stores a checked flag and a flag word and, when invoked with a composer, calls
 * ClassHasher.ProfileToggle with them and returns Unit.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profilescreens.ClassHasher;

// Recomposition lambda that re-runs the profile toggle.
public final class ProfileToggleRenderer implements Function2 {
    /**
     * The flag is passed on as stored, so each re-run shows the state captured at construction.
     */
    public final boolean checked;
    public final int changedFlags;

    public ProfileToggleRenderer(int changedFlags, boolean checked) {
        this.checked = checked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // A composer of another type throws ClassCastException. The value of the second argument
        // is ignored in favour of the stored flags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // For example, changedFlags 2 becomes 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ClassHasher.ProfileToggle(this.checked, composer, changed);
        return Unit.INSTANCE;
    }
}
