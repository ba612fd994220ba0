/*
 * Wraps the graph's NavHostController and adds one action, which opens the view-more results route
 * through the base class's navigateToRoute.
 */
package com.mitevel.mitevel.ui.aica.navigation

import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.common.BaseNavigationActions

class AicaNavigationActions(navController: NavHostController) : BaseNavigationActions(navController) {

    fun navigateToViewMoreResults() {
        navigateToRoute(AicaDestinations.VIEW_MORE_ROUTE)
    }
}
