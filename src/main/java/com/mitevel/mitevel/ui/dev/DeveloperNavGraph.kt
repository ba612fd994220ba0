/*
 * Builds a separate navigation host for developer tools. It starts at the developer screen and can
 * move to the A/B test screen, the tag-question screen and the submission success screen. One
 * NavHostController is remembered and wrapped in DeveloperNavigationActions, and every screen
 * callback goes through that wrapper rather than the controller. The transition lambdas and the
 * graph builder are remembered, so NavHost gets the same instances on each recomposition.
 * Submitting from the tag screen opens the success screen with a wait time, which that destination
 * reads back from its arguments.
 */
package com.mitevel.mitevel.ui.dev

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.mitevel.mitevel.ui.animations.popEnter
import com.mitevel.mitevel.ui.animations.popExit
import com.mitevel.mitevel.ui.animations.slideInEnter
import com.mitevel.mitevel.ui.animations.slideOutExit
import com.mitevel.mitevel.ui.home.QuestionSubmittedSuccessScreen
import com.mitevel.mitevel.ui.home.TagQuestionScreen

@Composable
fun DeveloperNavGraph() {
    val navController = rememberNavController()
    // Keyed on the controller, so the actions wrapper is only rebuilt when a new controller is
    // created.
    val navigationActions = remember(navController) {
        DeveloperNavigationActions(navController)
    }
    // All four transitions pass the same 400 to the shared animation helpers; remember with no key
    // keeps one lambda for as long as this composable stays in the composition.
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember {
            {
                slideInEnter(400)
            }
        }

    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember {
            {
                slideOutExit(400)
            }
        }

    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember {
            {
                popEnter(400)
            }
        }

    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember {
            {
                popExit(400)
            }
        }

    // Remembered against navigationActions so NavHost receives a stable builder; every callback
    // below captures that same wrapper.
    val developerGraph: NavGraphBuilder.() -> Unit = remember(navigationActions) {
        {
            composable(route = DeveloperDestinations.DEV_SCREEN_ROUTE) {
                DeveloperScreen(
                    onABTestClicked = remember(navigationActions) {
                        {
                            navigationActions.navigateToABTestScreen()
                        }
                    },
                    onTagScreenClicked = remember(navigationActions) {
                        {
                            navigationActions.navigateToTagScreen()
                        }
                    }
                )
            }

            composable(route = DeveloperDestinations.AB_TEST_ROUTE) {
                ABTestsScreen(
                    onBackButtonPressed = remember(navigationActions) {
                        {
                            navigationActions.navigateBack()
                        }
                    }
                )
            }

            // The wait-time argument is a nullable string with an empty default, so the
            // destination does not require a value to be supplied.
            composable(
                route = DeveloperDestinations.QUESTION_SUBMIT_ROUTE,
                arguments = listOf(navArgument(DeveloperArgs.WAIT_TIME) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = ""
                })
            ) {
                // arguments may be null, so answerTime can be null, empty, or the string passed on
                // navigation.
                QuestionSubmittedSuccessScreen(answerTime = (it.arguments?.getString(DeveloperArgs.WAIT_TIME)))
            }

            composable(route = DeveloperDestinations.TAG_SCREEN_ROUTE) {
                // The tag screen gets a fixed question text and a null second argument. Its
                // success callback turns a null wait time into an empty string before navigating,
                // and moveToLibrary does nothing in this graph.
                TagQuestionScreen(
                    question = "Asking from dev",
                    null,
                    onBackPressed = remember(navigationActions) {
                        {
                            navigationActions.navigateBack()
                        }
                    },
                    showSuccessScreen = remember(navigationActions) {
                        { it: String? ->
                            navigationActions.navigateToQuestionSubmitScreen(it ?: "")
                        }
                    },
                    moveToLibrary = remember {
                        {}
                    }
                )
            }

        }
    }

    // No destination sets its own transitions, so these shared ones apply to every screen in the
    // graph.
    NavHost(
        navController = navController,
        startDestination = DeveloperDestinations.DEV_SCREEN_ROUTE,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = developerGraph
    )
}
