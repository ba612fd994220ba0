/*
 * Issues every navigate call with launchSingleTop set, so navigating to the destination already on
 * top adds no second copy. navigateAndPopUpTo also pops the back stack to a given route first.
 */
package app.core

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.mitevel.mitevel.ui.common.Routes
import com.mitevel.mitevel.ui.home.HomeRoute

/**
 * Navigates with the NavHostController it holds (kind 10).
 */
abstract class AbstractRouter {

    @JvmField
    val kind: Int

    @JvmField
    val value: Any

    constructor(navController: NavHostController) {
        kind = 10
        value = navController
    }

    companion object {
        @JvmStatic
        fun navigateAndPopUpTo(router: AbstractRouter, routes: Routes, routeToPopUp: HomeRoute) {
            // Pops back to routeToPopUp before navigating. routeToPopUp itself stays on the stack
            // (inclusive false), and the state of the popped entries is not saved.
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(routeToPopUp, false, false).build()
            (router.value as NavHostController).navigate(routes, navOptions)
        }
    }

    fun navigateToRoute(route: String) {
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        (this.value as NavHostController).navigate(route, navOptions)
    }

    fun navigateTo(route: Any) {
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        (this.value as NavHostController).navigate(route, navOptions)
    }

    /**
     * Uses popBackStack, so it pops the top entry and drops the Boolean that says whether anything
     * was popped.
     */
    fun navigateUp() {
        (this.value as NavHostController).popBackStack()
    }
}
