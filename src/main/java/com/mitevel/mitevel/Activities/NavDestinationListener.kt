/*
 * Shows or hides the activity's bottom navigation whenever the navigation destination changes, and
 * the constructor used decides how. The array constructor matches destination ids against the
 * given ids and also sets the status bar colour. The state constructor matches route strings and
 * writes into the shared MutableState whether the tag question route is now showing.
 */
package com.mitevel.mitevel.Activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.home.HomeRoute
import com.mitevel.mitevel.ui.home.TagQuestionRoute
import com.mitevel.mitevel.Utils.setStatusBarColor

class NavDestinationListener : NavController.OnDestinationChangedListener {
    /**
     * Set to 0 by the id-array constructor and to 1 by the state constructor; any value other than
     * 0 takes the route-based branch.
     */
    val mode: Int;
    val activity: CameraFirstMainActivity

    /**
     * Holds either the IntArray or the MutableState, so the cast in onDestinationChanged must
     * agree with mode or it throws ClassCastException.
     */
    val target: Any


    constructor(target: IntArray, activity: CameraFirstMainActivity) {
        mode = 0
        this.target = target
        this.activity = activity
    }

    constructor(activity: CameraFirstMainActivity, target: MutableState<Any?>) {
        mode = 1
        this.activity = activity
        this.target = target
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (mode) {
            0 -> {
                if ((target as IntArray).contains(destination.id)) {
                    if (activity.bottomNav.visibility == View.GONE) {
                        activity.bottomNav.visibility = View.VISIBLE;
                    }
                } else {
                    activity.bottomNav.visibility = View.GONE
                }
                // The status bar is white everywhere except activityQuestionFragment, where it
                // becomes transparent.
                activity.setStatusBarColor(
                    if (destination.id != R.id.activityQuestionFragment) Color.WHITE else Color.TRANSPARENT
                )
            }
            else -> {
                // Routes match only by exact string equality with the route class's qualified
                // name.
                if (destination.route == HomeRoute::class.qualifiedName) {
                    activity?.showBottomNav()
                } else {
                    activity?.hideBottomNav()
                }
                (target as MutableState<Any?>).value = destination.route == TagQuestionRoute::class.qualifiedName
            }

        }
    }
}
