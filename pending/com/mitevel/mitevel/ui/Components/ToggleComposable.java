/*
 * Captures a modifier, an e_2 value, a checked flag, a content Function2 and changed flags, then
 * passes them with the Composer to f1_2.H on each invoke.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.e_2;
import com.google.android.gms.internal.measurement.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final Modifier $modifier;
    public final e_2 $accentColor;
    public final boolean $checked;
    public final Function2 $content;
    public final int $$changed;

    public ToggleComposable(Modifier modifier, e_2 accentColor, boolean z, Function2 content, int i) {
        this.$modifier = modifier;
        this.$accentColor = accentColor;
        this.$checked = z;
        this.$content = content;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is read and dropped. Only the stored flags, with their low bit set and
        // run through updateChangedFlags, reach f1_2.H, so a stored 2 is sent in as 3.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        f1_2.H(this.$modifier, this.$accentColor, this.$checked, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
