/*
 * A restart lambda for PrimaryBlueButton: the Composer given to invoke is forwarded, the int
 * beside it is ignored, and the captured values are replayed in the same order on every call, so
 * repeated invokes render the same button.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.PrimaryBlueButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PrimaryBlueButton again with the captured arguments. flags is the button height and goes
 * as-is before composer, changedFlags gets its low bit set and goes after composer, and extraFlags
 * goes last.
 */
public final class PrimaryBlueButtonRestart implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * enabled is captured once, so a restarted call uses the value from when this lambda was
     * built, not any newer one.
     */
    public final boolean enabled;
    public final String value;
    public final androidx.compose.ui.text.TextStyle style;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The constructor only stores its arguments and checks none of them, so a null onClick or
     * value reaches PrimaryBlueButton as given.
     */
    public PrimaryBlueButtonRestart(Function0 onClick, Modifier modifier, boolean enabled, String value, androidx.compose.ui.text.TextStyle style, int flags, int changedFlags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.style = style;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, changedFlags 6 becomes 7 before updateChangedFlags.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PrimaryBlueButtonKt.PrimaryBlueButton(this.onClick, this.modifier, this.enabled, this.value, this.style, this.flags, composer, update, this.extraFlags);
        return Unit.INSTANCE;
    }

}
