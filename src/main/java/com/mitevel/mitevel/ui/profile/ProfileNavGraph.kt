/*
 * Sets up navigation for the profile section: a NavHost that starts at "profile" and has five
 * destinations. Each screen gets callbacks that call into one ProfileNavigationActions built on
 * the remembered NavController. The controller, the actions, the four transition lambdas and the
 * graph builder are all remembered, so recomposition reuses them instead of rebuilding them.
 * Forward moves use the actions' route methods and back moves use navigateBack.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.mitevel.mitevel.ui.animations.slideInEnter
import com.mitevel.mitevel.ui.animations.slideOutExit
import com.mitevel.mitevel.ui.animations.popEnter
import com.mitevel.mitevel.ui.animations.popExit

@Composable
fun ProfileNavGraph() {
  val navController = rememberNavController()
  // Keyed on navController, so a new actions object is made only when the controller changes.
  // Every screen callback below captures this one instance.
  val navigationActions = remember(navController) { ProfileNavigationActions(navController) }
  
  // Transition lambdas, remembered across recompositions
  val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = remember { { slideInEnter(400) } }
  val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = remember { { slideOutExit(400) } }
  val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = remember { { popEnter(400) } }
  val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = remember { { popExit(400) } }

  // Memoized navigation graph builder
  val navGraphBuilder: NavGraphBuilder.() -> Unit = remember(navigationActions) { {
    // Each route string must be the same as the one passed by ProfileNavigationActions, and
    // "profile" must also match startDestination below. Otherwise navigation would target a route
    // that is not registered.
    composable("profile") { ProfileScreen(
      onNavigateToAccount = remember(navigationActions) { { navigationActions.navigateToAccountScreen() } },
      onNavigateToTermsAndPolices = remember(navigationActions) { { navigationActions.navigateToTermsAndPolicesScreen() } }
    ) }
    composable("account") { AccountScreen(
      onNavigateToSubscriptionModificationScreen = remember(navigationActions) { { navigationActions.navigateToSubscriptionModificationScreen() } },
      onBackButtonPressed = remember(navigationActions) { { navigationActions.navigateBack() } },
      onQuestionSharingClicked = remember(navigationActions) { { navigationActions.navigateToQuestionSharingScreen() } }
    ) }
    composable("subscriptionModification") { SubscriptionModificationScreen(
      onBackButtonPressed = remember(navigationActions) { { navigationActions.navigateBack() } }
    ) }
    composable("terms_and_polices") { TermsAndPolicesScreen(
      onBackButtonPressed = remember(navigationActions) { { navigationActions.navigateBack() } }
    ) }
    composable("question_sharing") { QuestionSharingScreen(
      onBackButtonPressed = remember(navigationActions) { { navigationActions.navigateBack() } }
    ) }
  } }

  // No composable call overrides transitions, so these four apply to every destination in the
  // graph.
  NavHost(
    navController = navController,
    startDestination = "profile",
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
    builder = navGraphBuilder
  )
}
