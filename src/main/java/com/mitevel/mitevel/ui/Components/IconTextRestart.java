/*
 * Holds the arguments of one ComponentsForJava.IconText call and repeats that call with a new
 * Composer each time it is invoked.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.mitevel.mitevel.ui.compose.ComponentsForJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that calls IconText again with the captured arguments, taking the Composer as its first
 * argument.
 */
public final class IconTextRestart implements Function2 {
    public final int $changed;
    public final int $flags;
    public final String $labelText;
    public final Modifier $modifier;
    public final Modifier $innerModifier;
    public final long $secondaryColor;
    public final int $$changed;
    public final Painter $state;
    public final TextStyle $textStyle;
    /**
     * First of three modifiers. IconText receives them in the order componentModifier, $modifier,
     * $innerModifier, matching the first three constructor parameters.
     */
    public final Modifier componentModifier;

    /**
     * Parameter order is not field order. i goes to $flags and is passed as a plain argument, i2
     * goes to $changed and is the value that gets its low bit set, and i3 goes to $$changed and is
     * passed as stored.
     */
    public IconTextRestart(Modifier componentModifier, Modifier modifier, Modifier innerModifier, Painter listItemModel, String str, TextStyle textStyle, int i, long j, int i2, int i3) {
        this.componentModifier = componentModifier;
        this.$modifier = modifier;
        this.$innerModifier = innerModifier;
        this.$state = listItemModel;
        this.$labelText = str;
        this.$textStyle = textStyle;
        this.$flags = i;
        this.$secondaryColor = j;
        this.$changed = i2;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, $changed 4 and $$changed 8 reach IconText as updateChangedFlags(5) and 8.
        // $flags and the long $secondaryColor go in before the Composer unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int i = this.$$changed;
        ComponentsForJava.IconText(this.componentModifier, this.$modifier, this.$innerModifier, this.$state, this.$labelText, this.$textStyle, this.$flags, this.$secondaryColor, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
