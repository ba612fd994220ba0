/*
 * Stand-in for navigation-ui's NavigationUI (Google's Maven only, not served here): the toolbar
 * hook-up the AAQ fragments call (README, "Stand-ins"). The toolbar shows the destination's label
 * as its title and an up arrow away from the graph's start destination; the arrow navigates up.
 */
package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

object NavigationUI {
    @JvmStatic
    fun setupWithNavController(toolbar: Toolbar, navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { toolbar.title = it }
            toolbar.navigationIcon =
                if (destination.id == navController.graph.startDestinationId) null
                else DrawerArrowDrawable(toolbar.context).apply { progress = 1f }
        }
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
