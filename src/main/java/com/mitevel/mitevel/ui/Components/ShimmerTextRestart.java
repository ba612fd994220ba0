/*
 * Stores the arguments of one ShimmerText call and passes them back, together with the composer it
 * receives, every time invoke runs.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ShimmerText with the captured text, style, modifier, font size and line limit. defaultBits
 * is passed through unchanged, while changedBits gets its lowest bit set (4 becomes 5).
 */
public final class ShimmerTextRestart implements Function2 {
    public final String text;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.ui.Modifier modifier;
    public final float fontSize;
    public final int maxLines;
    public final int changedBits;
    public final int defaultBits;

    public ShimmerTextRestart(String text, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, float fontSize, int maxLines, int changedBits, int defaultBits) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) num).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // A non-Integer second argument throws ClassCastException and a null one throws
        // NullPointerException before this call, so ShimmerText is never reached in either case.
        com.mitevel.mitevel.ui.compose.ComponentsForJava.ShimmerText(this.text, this.style, this.modifier, this.fontSize, this.maxLines, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
