/*
 * Watches navController's destination changes through a NavDestinationListener bound to the
 * activity and the tag-screen flag.
 */
package com.mitevel.mitevel.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.NavDestinationListener

fun TagScreenNavigationEffect(
    navController: NavHostController,
    activity: CameraFirstMainActivity,
    isTagScreenDelegate: MutableState<Boolean>,
) {
    // The cast is unchecked. If a destination is already current, the listener fires at once, and
    // each call adds another listener.
    navController.addOnDestinationChangedListener(
        NavDestinationListener(
            activity,
            isTagScreenDelegate as MutableState<Any?>
        )
    )
}
