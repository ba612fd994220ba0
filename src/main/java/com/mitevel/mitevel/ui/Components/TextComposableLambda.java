/*
 * Captures every argument of one ClickableTextWithTooltip call, a plain String and an
 * AnnotatedString among them, and issues that call again with the composer supplied on each
 * invoke. The second invoke argument must be an Integer or the cast throws, but its value is
 * ignored.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final String text;
    public final AnnotatedString annotatedText;
    public final Modifier modifier;
    public final TextStyle style;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final Function1 onClick;
    /**
     * Changed mask from the captured call; invoke ORs in 1 and passes the result through
     * updateChangedFlags, e.g. 2 becomes 3.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged after the changed flags as the final argument.
     */
    public final int defaults;

    public TextComposableLambda(String text, AnnotatedString annotatedText, Modifier modifier, TextStyle style, boolean softWrap, int overflow,
            int maxLines, Function1 onTextLayout, Function1 onClick, int changed, int defaults) {
        this.text = text;
        this.annotatedText = annotatedText;
        this.modifier = modifier;
        this.style = style;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // Arguments reach ClickableTextWithTooltip in constructor order, followed by the composer,
        // the flags and the defaults.
        com.mitevel.mitevel.ui.compose.ComponentsForJava.ClickableTextWithTooltip(this.text, this.annotatedText, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, this.onClick, composer, changedFlags, this.defaults);

        return Unit.INSTANCE;
    }
}
