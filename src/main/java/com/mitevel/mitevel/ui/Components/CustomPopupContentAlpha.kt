/*
 * Supplies a Float animation spec for each Boolean transition segment, in the shape of a
 * composable lambda, and returns a 200 millisecond tween whether the segment enters (false to
 * true) or does anything else.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

object CustomPopupContentAlpha : Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        return if (with(segment) { false isTransitioningTo true }) {
            tween(200)
        } else {
            tween(200)
        }
    }
}
