/*
 * Captures every argument of one RoundedGrayButton call in the constructor, and each invoke with a
 * composer issues that same call again. The button can therefore be composed again from this
 * object alone, with the captured masks adjusted as shown below.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.RoundedGrayButtonKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one RoundedGrayButton call with its stored arguments and masks. The second invoke argument
 * is only type-checked.
 */
public final class FieldActionLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier iconModifier;
    public final Painter leadingContent;
    public final String text;
    public final Function0 onClick;
    /**
     * Changed mask captured with the call; invoke sets its lowest bit before passing it on, e.g. 8
     * becomes 9.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded untouched as the last RoundedGrayButton argument.
     */
    public final int defaults;

    public FieldActionLambda(Modifier modifier, Modifier iconModifier, Painter leadingContent, String text,
            Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.leadingContent = leadingContent;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the mask after the OR, so a stored 0 arrives as 1 and the
        // stored field itself stays as given.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RoundedGrayButtonKt.RoundedGrayButton(this.modifier, this.iconModifier, this.leadingContent, this.text, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
