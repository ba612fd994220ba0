package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import com.mitevel.mitevel.ui.compose.ComponentsForJava;

/** Restart block that re-runs RoundedTransparentButton with the captured arguments. */
public final class RoundedTransparentButtonRestart implements Function2 {
    public final Modifier modifier;
    public final Painter style;
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Holds the arguments of one RoundedTransparentButton call so the same call can be replayed later. Every
     * field is set once here and never changed.
     */
    public RoundedTransparentButtonRestart(final Modifier modifier, final Painter style, final long color, final Function0 onClick, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    /**
     * raw must be a Number or the cast throws. Bit 0 is always set on changedFlags before updateChangedFlags,
     * so 0x6 becomes 0x7. defaultFlags is passed unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object raw) {
        final Composer typedComposer;
        typedComposer = (Composer)composer;
        ((Number)raw).intValue();
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        ComponentsForJava.RoundedTransparentButton(this.modifier, this.style, this.color, this.onClick, typedComposer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
