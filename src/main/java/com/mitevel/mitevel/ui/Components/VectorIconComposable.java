package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.mitevel.mitevel.ui.Components.ToggleOptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls ToggleOption (image vector form) again with the captured arguments in constructor order, followed by the Composer and
 * the two ints.
 */
public final class VectorIconComposable implements Function2 {
    public final Modifier $modifier;
    public final ImageVector $imageVector;
    public final String $contentDescription;
    public final boolean $tint;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final int $$changed;
    public final int $$default;

    public VectorIconComposable(Modifier modifier, ImageVector imageVector, String contentDescription, boolean tint, boolean enabled, Function1 onValueChange, int changed, int defaults) {
        this.$modifier = modifier;
        this.$imageVector = imageVector;
        this.$contentDescription = contentDescription;
        this.$tint = tint;
        this.$enabled = enabled;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets its low bit set, and $$default goes through unchanged. Swapping the
        // two constructor ints therefore changes what ToggleOption receives.
        ToggleOptionKt.ToggleOption(this.$modifier, this.$imageVector, this.$contentDescription, this.$tint, this.$enabled, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
