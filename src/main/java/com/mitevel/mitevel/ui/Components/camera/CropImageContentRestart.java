/*
 * Restarts CropImageContent with the captured crop state, enabled flag, modifier and action
 * callback. It also passes the composer, changedFlags with bit 0 set and run through
 * updateChangedFlags, and defaults as stored. Any caseIndex, negatives included, reaches one of
 * the four branches with the same result.
 */
package com.mitevel.mitevel.ui.Components.camera;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for CropImageContent; every case makes the same call.
public final class CropImageContentRestart implements Function2 {
    public final int caseIndex;
    public final CropScreenState cropState;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int changedFlags;
    /**
     * defaults is forwarded untouched, unlike changedFlags. For example, changedFlags 0 and
     * defaults 4 reach CropImageContent as updateChangedFlags(1) and 4.
     */
    public final int defaults;

    /**
     * The three trailing ints are changedFlags, defaults and caseIndex. All are int, so a
     * transposed call still compiles and passes the wrong flags.
     */
    public CropImageContentRestart(CropScreenState cropState, boolean isEnabled, Modifier modifier, Function0 onAction, int changedFlags, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cropState = cropState;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Each branch casts p0 to Composer and unboxes p1 only to require an Integer; the unboxed
        // value is dropped.
        switch (this.caseIndex) {
            case 0:
            {
                Composer composer = (Composer) p0; ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags |1);
                ImageCropComposablesKt.CropImageContent(cropState, isEnabled, modifier, onAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
