/*
 * Holds the arguments of one ComponentsForJava.CameraCaptureScreen call and replays them when
 * Compose invokes this object with a Composer and an int. The object is built once with the values
 * and two int masks, and each invoke calls the composable again with them.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.compose.ComponentsForJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls CameraCaptureScreen again with the captured modifier, padding, photo and permission callbacks. Only
 * flags gets its low bit set before updateChangedFlags, and extraFlags is passed through unchanged.
 */
public final class CameraCaptureScreenRestart implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final Function2 content;
    public final Function1 onValue;
    /**
     * flags is the caller's changed mask, and it is the only value adjusted before the call.
     */
    public final int flags;
    public final int extraFlags;

    public CameraCaptureScreenRestart(Modifier modifier, float size, Function2 content, Function1 onValue, int flags, int extraFlags) {
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.onValue = onValue;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw; the
        // Number's value is read and then discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With flags 0x30 the value passed to updateChangedFlags is 0x31; a flags value that is
        // already odd is not changed by the OR.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // update and extraFlags are both ints in the last two positions, so swapping them still
        // compiles but sends the wrong masks.
        ComponentsForJava.CameraCaptureScreen(this.modifier, this.size, this.content, this.onValue, composer, update, this.extraFlags);
        return Unit.INSTANCE;
    }
}
