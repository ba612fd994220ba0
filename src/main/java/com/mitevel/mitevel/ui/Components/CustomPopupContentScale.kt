/*
 * Chooses the Float animation spec for each Boolean transition segment; the false-to-true branch
 * and every other segment return the same 200 millisecond tween, so direction never changes
 * timing, and the composer and changed arguments go unused.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

object CustomPopupContentScale : Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        if (with(segment) { false isTransitioningTo true }) {
            return tween(200)
        } else {
            return tween(200)
        }
    }
}
