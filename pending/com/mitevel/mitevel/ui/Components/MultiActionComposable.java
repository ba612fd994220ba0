/*
 * Holds a modifier, a no-argument click callback and changed flags, and when invoked with a
 * Composer, calls one of four composable functions picked by $r8$classId. Id 0 calls
 * BitMixer.ActionRow, 1 calls a1_2.c, 2 calls AppUtilsKt.ActionButton, and any other id calls
 * Y_2.c. Every branch gets the same argument order: flags, Composer, modifier, callback.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.bits.BitMixer;
import app.util2.AppUtilsKt;
import com.braintreepayments.api.Y_2;
import com.google.android.gms.internal.measurement.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiActionComposable implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The two constructors differ only in the order of their first two parameters. Both take the
     * flags as the third int and the branch id as the last.
     */
    public MultiActionComposable(Modifier modifier, Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Ids above 2, and negative ids, all fall to the default branch. In each case the stored
        // flags get their low bit set before updateChangedFlags, so a stored 0 arrives there as 1.
        switch (this.$r8$classId) {
            case 0:
                BitMixer.ActionRow(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$onClick);
                return Unit.INSTANCE;
            case 1:
                a1_2.c(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$onClick);
                return Unit.INSTANCE;
            case 2:
                AppUtilsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$onClick);
                return Unit.INSTANCE;
            default:
                Y_2.c(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor, with the callback given first; it selects branches the
     * same way through i2.
     */
    public MultiActionComposable(Function0 function0, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
