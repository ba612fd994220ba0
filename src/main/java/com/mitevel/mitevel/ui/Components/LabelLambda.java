/*
 * Holds the arguments of one LabeledTextField call and replays them when Compose invokes it with a
 * composer. Only changedFlags is adjusted: bit 0 is set and the result goes through
 * updateChangedFlags, so 0x8 becomes 0x9, while defaultFlags is passed exactly as captured.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ops.TensorOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs LabeledTextField with the captured arguments. */
public final class LabelLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final float weight;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    public LabelLambda(final Modifier modifier, final String title, final String subtitle, final float weight, final boolean enabled, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final Composer typedComposer;
        typedComposer = (Composer)composer;
        ((Number)raw).intValue();
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        TensorOps.LabeledTextField(this.modifier, this.title, this.subtitle, this.weight, this.enabled, typedComposer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
