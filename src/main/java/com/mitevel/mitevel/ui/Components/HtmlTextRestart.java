package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes HtmlText with the captured text, modifier, style, line limit and ellipsize flag.
 * defaultBits goes through unchanged, while changedBits has its lowest bit set (2 becomes 3).
 */
public final class HtmlTextRestart implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle style;
    public final int maxLines;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public HtmlTextRestart(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style, int maxLines, boolean enabled, int changedBits, int defaultBits) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        // Only the second argument's type is checked. A non-Integer or null throws before HtmlText is
        // called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) num).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        HtmlTextKt.HtmlText(this.text, this.modifier, this.style, this.maxLines, this.enabled, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
