/*
 * A restart lambda for MiscUtilsKt.StyledText: each invoke replays the modifier, text, packed
 * color, text style and padding captured at construction, together with the Composer it receives,
 * and ignores the int passed beside it.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.prilevio.ui.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls StyledText again with the arguments captured at construction. Only flags has its low bit
 * set before updateChangedFlags, and extraFlags goes through unchanged as the last argument.
 */
public final class StyledTextRestart implements Function2 {
    public final Modifier modifier;
    public final String str;
    /**
     * color is a raw long that is stored and passed straight through, with no conversion here.
     */
    public final long color;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int flags;
    public final int extraFlags;

    /**
     * No argument is checked, so the references given here are the ones StyledText later receives.
     */
    public StyledTextRestart(Modifier modifier, String str, long color, androidx.compose.ui.text.TextStyle style, androidx.compose.foundation.layout.PaddingValues padding, int flags, int extraFlags) {
        this.modifier = modifier;
        this.str = str;
        this.color = color;
        this.style = style;
        this.padding = padding;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, flags 0 becomes 1 and flags 4 becomes 5 before updateChangedFlags.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MiscUtilsKt.StyledText(this.modifier, this.str, this.color, this.style, this.padding, composer, update, this.extraFlags);
        return Unit.INSTANCE;
    }
}
