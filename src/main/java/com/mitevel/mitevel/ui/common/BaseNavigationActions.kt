/*
 * Wraps a NavHostController so subclasses navigate with launchSingleTop set, which stops a
 * destination already on top of the back stack from being pushed again; navigateBack is public.
 */
package com.mitevel.mitevel.ui.common

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

open class BaseNavigationActions(private val navController: NavHostController) {

    protected fun navigateToRoute(route: String) {
        navController.navigate(
            route,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
        )
    }

    protected fun <T : Any> navigateToRoute(route: T) {
        navController.navigate(
            route,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
        )
    }

    /**
     * Also pops the back stack up to routeToPopUp, removing that entry too when inclusive is true;
     * saveState keeps the popped entries' state.
     */
    protected fun <T : Any> navigateToRouteInclusive(
        destination: T,
        routeToPopUp: T,
        inclusive: Boolean,
        saveState: Boolean = false
    ) {
        navController.navigate(
            destination,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(routeToPopUp, inclusive, saveState)
                .build()
        )
    }

    fun navigateBack() {
        navController.popBackStack()
    }
}
