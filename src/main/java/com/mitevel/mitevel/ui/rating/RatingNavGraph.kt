/*
 * Hosts a two-destination navigation flow for rating feedback, starting on the reasons list and
 * able to move to a comment screen that receives a title in its route. All feedback data and
 * callbacks come from the caller, and both screens share them. The remembered
 * RatingNavigationActions wraps the nav controller and supplies the screen-to-screen navigation
 * callbacks. Every transition runs for 400 ms.
 */
package com.mitevel.mitevel.ui.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.mitevel.mitevel.ui.animations.popEnter
import com.mitevel.mitevel.ui.animations.popExit
import com.mitevel.mitevel.ui.animations.slideInEnter
import com.mitevel.mitevel.ui.animations.slideOutExit

@Composable
fun RatingNavGraph(
    thumbsUpClicked: Boolean,
    reasons: List<Pair<String, Boolean>>,
    selectedReasons: List<String>,
    onCommentChange: (String) -> Unit,
    onSubmitFeedback: () -> Unit,
    onSelectedReasonAdded: (String) -> Unit,
    onSelectedReasonDeleted: (String) -> Unit
) {
    val navController = rememberNavController()
    // Keyed on navController, so the actions object and the method references remembered from it
    // below keep the same identity until the controller itself changes.
    val actions = remember(navController) { RatingNavigationActions(navController) }
    // The graph builder is remembered with every input as a key, so NavHost gets a new builder
    // whenever any value or callback changes; a missing key would leave a destination holding a
    // stale captured value.
    NavHost(
        navController = navController,
        startDestination = "reasons",
        builder = remember<NavGraphBuilder.() -> Unit>(
            thumbsUpClicked,
            reasons,
            selectedReasons,
            onSubmitFeedback,
            onSelectedReasonAdded,
            onSelectedReasonDeleted,
            actions,
            onCommentChange
        ) {
            {
                // This route string must match startDestination exactly, or the host has no start
                // screen.
                composable("reasons") {
                    ReasonsScreen(
                        wasHelpful = thumbsUpClicked,
                        reasons = reasons,
                        selectedReasons = selectedReasons,
                        onSubmitFeedback = onSubmitFeedback,
                        onSelectedReasonAdded = onSelectedReasonAdded,
                        onSelectedReasonDeleted = onSelectedReasonDeleted,
                        navigateToCommentScreen = remember(actions) { actions::navigateToCommentScreen }
                    )
                }
                // The title is a path segment, so a route such as comment/Slow reply yields title
                // "Slow reply"; if the argument is absent, the screen gets an empty string.
                composable(
                    route = "comment/{title}",
                    arguments = listOf(
                        navArgument(name = "title") {
                            // Declared as a string so that getString below reads it back.
                            type = NavType.StringType
                        }
                    )
                ) { backStackEntry ->
                    CommentView(
                        isHelpful = thumbsUpClicked,
                        title = backStackEntry.arguments?.getString("title") ?: "",
                        onBack = remember(actions) { actions::navigateBack },
                        onCommentChange = onCommentChange,
                        onSelectedReasonDeleted = onSelectedReasonDeleted,
                        onSubmit = onSubmitFeedback
                    )
                }
            }
        },
        enterTransition = {
            slideInEnter(animDurationInMillis = 400)
        },
        exitTransition = {
            slideOutExit(animDurationInMillis = 400)
        },
        popEnterTransition = {
            popEnter(animDurationInMillis = 400)
        },
        popExitTransition = {
            popExit(animDurationInMillis = 400)
        }
    )
}
