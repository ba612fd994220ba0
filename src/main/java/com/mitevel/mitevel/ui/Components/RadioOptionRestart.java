/*
 * Keeps the arguments of one RadioOption call in final fields and calls RadioOption again with
 * them each time it is invoked. invoke passes them in RadioOption's parameter order, with the
 * received Composer placed after onCheckedChange and before the two masks.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.RadioOptionKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one RadioOption call with stored arguments. The second invoke argument is only
 * type-checked and otherwise ignored.
 */
public final class RadioOptionRestart implements Function2 {
    public final Modifier modifier;
    public final Painter leadingContent;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    /**
     * Each argument is stored exactly as given, without checks, so a null value reaches
     * RadioOption unchanged.
     */
    public RadioOptionRestart(Modifier modifier, Painter leadingContent, String title, String subtitle, boolean enabled,
            boolean checked, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // RadioOption runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Lowest bit forced on, e.g. 2 becomes 3. The defaults mask is passed untouched as the
        // last argument.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Function1 function1 = this.onCheckedChange;
        final int defaultMask = this.defaults;
        // The argument order must match RadioOption's parameters exactly; swapping the Composer
        // and the two int masks would hand values to the wrong parameters, since several share a
        // type.
        RadioOptionKt.RadioOption(this.modifier, this.leadingContent, this.title, this.subtitle, this.enabled, this.checked, function1, composer, changedFlags, defaultMask);
        return Unit.INSTANCE;
    }
}
