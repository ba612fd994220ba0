/*
 * Stores a modifier, a star color, two booleans, four callbacks and a flag word. On each invoke it
 * calls BitMixer.RatingStars with them plus the given composer, and returns Unit. The fields are
 * final, so repeated invocations pass identical values.
 */
package com.mitevel.mitevel.ui.rating;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ratingbars.BitMixer;

// Recomposition lambda that re-runs the rating stars.
public final class RatingStarsRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This long value is passed through unchanged, and invoke does not inspect or convert it.
     */
    public final long starColor;
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * onStarSelected, onStarUnselected and onHover are all Function1, so a swap among them
     * compiles but routes events to the wrong handler.
     */
    public final Function1 onStarSelected;
    public final Function1 onStarUnselected;
    public final Function0 onClear;
    public final Function1 onHover;
    public final int changedFlags;

    public RatingStarsRenderer(androidx.compose.ui.Modifier modifier, long starColor, boolean isSelected, boolean isEnabled, Function1 onStarSelected, Function1 onStarUnselected, Function0 onClear, Function1 onHover, int changedFlags) {
        this.modifier = modifier;
        this.starColor = starColor;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onStarSelected = onStarSelected;
        this.onStarUnselected = onStarUnselected;
        this.onClear = onClear;
        this.onHover = onHover;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // A composer of another type throws ClassCastException, and the value of the second
        // argument is never used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // For example, changedFlags 8 becomes 9 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 clearAction = this.onClear;
        Function1 hoverAction = this.onHover;
        // composer and the mask follow the eight stored values, which keep their constructor
        // order.
        BitMixer.RatingStars(this.modifier, this.starColor, this.isSelected, this.isEnabled, this.onStarSelected, this.onStarUnselected, clearAction, hoverAction, composer, changed);
        return Unit.INSTANCE;
    }
}
