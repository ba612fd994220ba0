/*
 * Draws the question submit screen by reading the wait_Time argument from the back-stack entry and
 * handing it to the message card.
 */
package com.mitevel.mitevel.ui.dev

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.support2.SplineCurve
import com.mitevel.mitevel.ui.compose.callComposable

object QuestionSubmitScreenContent :
    Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // This is null when the entry has no arguments or no wait_Time value, and the null is
        // passed on as is.
        val time = it.arguments?.getString("wait_Time")

        callComposable(composer) { SplineCurve.sendMessageCard(
                time
            ) }
    }

}
