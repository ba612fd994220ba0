/*
 * Keeps one ToggleOption call's arguments (modifier, painter, label, two booleans and a
 * one-argument change callback) and repeats that call when invoked with a Composer.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.mitevel.mitevel.ui.Components.ToggleOptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls ToggleOption (painter form) with the captured modifier, style, label, the two flags and the change callback.
 */
public final class LabelButtonComposable implements Function2 {
    public final Modifier $modifier;
    public final Painter $style;
    public final String $label;
    public final boolean $enabled;
    public final boolean $checked;
    public final Function1 $onChange;
    public final int $$changed;

    /**
     * z sets $enabled and z2 sets $checked. Both are plain booleans, so swapping them at a call
     * site still compiles but flips their meaning.
     */
    public LabelButtonComposable(Modifier modifier, Painter listItemModel, String str, boolean z, boolean z2, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$style = listItemModel;
        this.$label = str;
        this.$enabled = z;
        this.$checked = z2;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only one flags int is kept, and it gets its low bit set; a stored 0 is sent as
        // updateChangedFlags(1). The last ToggleOption argument here is always 0, while
        // VectorIconComposable passes its stored $$default in that position.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ToggleOptionKt.ToggleOption(this.$modifier, this.$style, this.$label, this.$enabled, this.$checked, this.$onChange, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
