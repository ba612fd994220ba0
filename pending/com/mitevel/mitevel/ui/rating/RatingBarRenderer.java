/*
 * Stores a modifier, two booleans, like and dislike callbacks and a flag word. On each invoke it
 * calls BitMixer.RatingBar with them plus the given composer, and returns Unit.
 */
package com.mitevel.mitevel.ui.rating;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ratingbars.BitMixer;

// Recomposition lambda that re-runs the rating bar.
public final class RatingBarRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * Both callbacks are Function0, so swapping them at construction compiles but inverts like and
     * dislike.
     */
    public final Function0 onClickLike;
    public final Function0 onClickDislike;
    public final int changedFlags;

    public RatingBarRenderer(androidx.compose.ui.Modifier modifier, boolean isSelected, boolean isEnabled, Function0 onClickLike, Function0 onClickDislike, int changedFlags) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClickLike = onClickLike;
        this.onClickDislike = onClickDislike;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // A composer of another type throws ClassCastException. The second argument is only
        // type-checked, and its value is unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Bit 0 is set on the stored flags. For example, 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onLike = this.onClickLike;
        Function0 onDislike = this.onClickDislike;
        // The argument order matches the constructor, with composer and the derived mask added
        // last.
        BitMixer.RatingBar(this.modifier, this.isSelected, this.isEnabled, onLike, onDislike, composer, changed);
        return Unit.INSTANCE;
    }
}
