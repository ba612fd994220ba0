/*
 * A no-argument callback driven by mode. Mode 0 returns true unless the current destination is
 * activityQuestionFragment, and also when there is no destination. Any other mode sets the
 * feedback state to false.
 */
package com.mitevel.mitevel.Activities

import com.mitevel.mitevel.R
import kotlin.jvm.functions.Function0

class NavigationCheck(val activity: CameraFirstMainActivity, val mode: Int) : Function0<Any?> {



    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val currentNavDestinationId: Int? = activity.navController.currentDestination?.id
                return currentNavDestinationId == null || currentNavDestinationId != R.id.activityQuestionFragment
            }
            else -> {
                activity.mutableFeedbackState.setValue(false)
                return Unit

            }
        }
    }
}
