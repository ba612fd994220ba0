/*
 * Holds one AicaExperienceScreen call's arguments so the composition can rerun it; invoke takes
 * the Composer from p0 and hands isVisible, onClick and defaults back unchanged.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.hash.ProfileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for AicaExperienceScreen.
public final class AicaToggleLambda implements Function2 {

    public final boolean isVisible;

    public final Function0 onClick;

    public final int changedFlags;

    /**
     * Forwarded as the last argument exactly as the constructor received it.
     */
    public final int defaults;

    public AicaToggleLambda(boolean isVisible, Function0 onClick, int changedFlags, int defaults) {
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // p1 must be an Integer, or the next line's cast throws ClassCastException; its value is
        // never read.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is set on changedFlags only (4 becomes 5). defaults is passed as stored, unlike
        // AicaChatLambda, which runs it through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 click = onClick;
        int defaultFlags = defaults;
        // Argument order must match AicaExperienceScreen's parameters, with the Composer before
        // both flag ints.
        ProfileUtils.AicaExperienceScreen(isVisible, click, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
