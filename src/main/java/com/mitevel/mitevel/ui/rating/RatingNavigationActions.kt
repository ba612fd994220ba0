/*
 * Builds concrete comment routes from the shared navigation base by filling the title segment.
 */
package com.mitevel.mitevel.ui.rating

import android.net.Uri
import androidx.navigation.NavHostController

import com.mitevel.mitevel.ui.common.BaseNavigationActions

class RatingNavigationActions(
    private val navController: NavHostController
) : BaseNavigationActions(navController) {

    fun navigateToCommentScreen(title: String) {
        // Encoding keeps a title such as "Too slow / late" as one path segment that matches
        // {title}.
        navigateToRoute("comment/${Uri.encode(title)}")
    }
}
