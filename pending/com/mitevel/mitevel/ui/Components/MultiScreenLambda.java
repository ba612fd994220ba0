/*
 * Adapts seven composables that each take only a modifier to the Kotlin Function2 shape of a
 * composer and an int, so a caller can hold one object and render the chosen target later. The
 * constructor captures the modifier, a changed mask and kind. On each call, invoke casts the first
 * argument to Composer, unboxes the second and discards it, derives a mask from the stored flags,
 * and calls the target with the stored modifier. All fields are final, so repeated calls on one
 * instance always make the same call.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.mask.AppUtils;
import app.support2.SplineCurve;
import app.widget.Divider;
import app.hashing.ClassHasher;
import app.text.TextStreams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Seven composables that each take only a modifier, chosen by kind. 0 renders Divider.Thin, 1
 * Divider.Thick, 2 org.slf4j.helpers.n_2.c, 3 drawGreenBackground, 4 ClassHasherContent, 5
 * TextStreamsContent, and any other value EmptySearchState.
 */
public final class MultiScreenLambda implements Function2 {
    /**
     * Read only by the switch in invoke and never reassigned, so one instance always renders the
     * same composable.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * This is the changed mask captured at construction. Invoke passes flags | 1 through
     * updateChangedFlags rather than the raw value, so a stored 4 becomes 5 before that call.
     */
    public final int flags;

    /**
     * Flags come before kind here. Kind is not range-checked, so values outside 0 to 5 render
     * EmptySearchState.
     */
    public MultiScreenLambda(Modifier modifier, int i10, int i11) {
        this.kind = i11;
        this.modifier = modifier;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and obj2 to Number, so a first argument that is not a
        // Composer, or a second that is not a Number, throws ClassCastException before anything
        // renders.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every branch sets the low bit of flags before updateChangedFlags and passes the same stored
                // modifier.
                int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Divider.Thin(this.modifier, composer, update);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Divider.Thick(this.modifier, composer2, update2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int update3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                org.slf4j.helpers.n_2.c(this.modifier, composer3, update3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int update4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplineCurve.drawGreenBackground(this.modifier, composer4, update4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int update5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ClassHasher.ClassHasherContent(this.modifier, composer5, update5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int update6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TextStreams.TextStreamsContent(this.modifier, composer6, update6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int update7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Reached by kind 6 or by any negative kind, such as -1.
                AppUtils.EmptySearchState(this.modifier, composer7, update7);
                return Unit.INSTANCE;
        }
    }
}
