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
    public final boolean enabled;
    public final String value;
    public final androidx.compose.ui.text.TextStyle style;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The constructor order is flags, changedFlags, extraFlags. Swapping them changes which mask
     * gets bit 0 set.
     */
    public PrimaryBlueButtonRestart(Function0 function0, Modifier modifier, boolean z, String str, androidx.compose.ui.text.TextStyle textStyle, int i10, int i11, int i12) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.value = str;
        this.style = textStyle;
        this.flags = i10;
        this.changedFlags = i11;
        this.extraFlags = i12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PrimaryBlueButtonKt.PrimaryBlueButton(this.onClick, this.modifier, this.enabled, this.value, this.style, this.flags, composer, update, this.extraFlags);
        return Unit.INSTANCE;
    }

}
