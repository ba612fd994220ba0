/*
 * Replays a stored call with whatever composer it is given. invoke passes modifier, onClick,
 * adjusted changed bits and defaultBits to a1_2.i when kind is 0, and to a1_2.g for any other
 * kind. All five fields are set once in the constructor and read on every call, so one instance
 * can be invoked repeatedly with the same arguments.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public ButtonContentLambda(Modifier modifier, Function0 onClick, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int changedBits = this.changedBits;
        // In both branches the second invoke argument is cast and unboxed, so it must be a
        // non-null Number, but its value never reaches the call.
        switch (this.kind) {
            case 0:
                ((Number) changed).intValue();
                // Bit 0 is set on the stored bits before updateChangedFlags, e.g. 2 becomes 3. defaultBits is
                // passed untouched as the last argument.
                int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                int defaults = this.defaultBits;
                a1_2.i(modifier, onClick, (Composer) composer, updatedBits, defaults);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and differs from kind 0 only in calling a1_2.g. For
            // stored changedBits 4, the call gets updateChangedFlags(5).
            default:
                ((Number) changed).intValue();
                int updatedBits2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                int defaults2 = this.defaultBits;
                a1_2.g(modifier, onClick, (Composer) composer, updatedBits2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
