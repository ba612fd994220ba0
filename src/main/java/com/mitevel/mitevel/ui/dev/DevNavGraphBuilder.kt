/*
 * Builds the developer menu's navigation. With kind 0 it registers the dev, A/B test, question
 * submit and tag destinations on a NavGraphBuilder. With any other kind it treats its argument as
 * a query string and navigates to the question submit screen.
 */
package com.mitevel.mitevel.ui.dev

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class DevNavGraphBuilder(
    val navigator: DevMenuViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(p1 as NavGraphBuilder) {
                composable("dev_screen", content = DevNavComposable(navigator, 0) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)

                composable("ab_test", content = DevNavComposable(navigator, 1) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                // Declares wait_Time as a string argument, so the destination's back-stack entry
                // exposes it in its arguments bundle.
                composable(
                    "question_submit_screen?{wait_Time}",
                    arguments = listOf(
                        navArgument("wait_Time") { type = NavType.StringType },
                    ),
                    content = DevComposables.composableLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                composable("tag_screen", content = DevNavComposable(navigator, 2) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
            }
            // Opens the question submit screen with the given query appended to the route
            else -> {
                // The query is appended after the question mark unchanged, with no encoding.
                val query = p1 as String
                navigator.navigateToRoute("question_submit_screen?" + query)
            }
        }
    }

}
