/*
 * Hosts a two-screen navigation graph where the chat screen is the start destination and can push
 * the view-more results screen, which leaves again through the actions object. The caller's
 * callbacks pass straight through to the chat screen, and onBackPressed is wired to the chat
 * screen's back button, so leaving the chat is handled outside this graph. The builder lambda is
 * remembered against every callback, the optional owner and the actions, so a new lambda is made
 * only when one of those inputs changes.
 */
package com.mitevel.mitevel.ui.aica.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mitevel.mitevel.ui.aica.AICAChatScreen
import com.mitevel.mitevel.ui.aica.SearchResultsScreen
import com.mitevel.mitevel.ui.animations.popEnter
import com.mitevel.mitevel.ui.animations.popExit
import com.mitevel.mitevel.ui.animations.slideInEnter
import com.mitevel.mitevel.ui.animations.slideOutExit

@Composable
fun AICANavGraph(
    onBackPressed: () -> Unit,
    loginCallback: () -> Unit = {},
    premierCallback: () -> Unit = {},
    dunningStateCallback: (String) -> Unit = {},
    viewModelStoreOwner: ViewModelStoreOwner? = null
) {
    // The controller is remembered, so the back stack persists across recompositions of this
    // function.
    val navController = rememberNavController()
    // The actions are keyed on the controller, so the same wrapper is reused until the controller
    // instance changes.
    val actions = remember(navController) { AicaNavigationActions(navController) }

    // Define the graph builder
    val graphBuilder: NavGraphBuilder.() -> Unit = remember(onBackPressed, viewModelStoreOwner, actions, loginCallback, premierCallback, dunningStateCallback) {
        {
            // This entry matches the aica_chat?query={query} pattern, but the query value is never
            // read here.
            composable(AicaDestinations.AICA_CHAT_ROUTE) {
                // View models come from the caller's owner when one is given, else from the
                // back stack entry.
                CompositionLocalProvider(LocalViewModelStoreOwner provides (viewModelStoreOwner ?: LocalViewModelStoreOwner.current!!)) {
                    AICAChatScreen(
                        navigateToViewMoreAction = { actions.navigateToViewMoreResults() },
                        onBackButtonPressed = onBackPressed,
                        loginCallback = loginCallback,
                        premierCallback = premierCallback,
                        dunningStateCallback = dunningStateCallback
                    )
                }
            }
            composable(AicaDestinations.VIEW_MORE_ROUTE) {
                // When no owner is passed in and none is provided locally, the !! throws; the chat
                // entry behaves the same way.
                CompositionLocalProvider(LocalViewModelStoreOwner provides (viewModelStoreOwner ?: LocalViewModelStoreOwner.current!!)) {
                    // Always opened with isSearchResults false; its callback pops back to chat.
                    SearchResultsScreen(
                        isSearchResults = false,
                        onBackButtonClick = { actions.navigateBack() }
                    )
                }
            }
        }
    }

    // All four transitions pass the same value, 400, to their helpers, so forward and pop
    // animations share that setting.
    NavHost(
        navController = navController,
        startDestination = AicaDestinations.AICA_CHAT_ROUTE,
        enterTransition = {
            slideInEnter(400)
        },
        exitTransition = {
            slideOutExit(400)
        },
        popEnterTransition = {
            popEnter(400)
        },
        popExitTransition = {
            popExit(400)
        },
        builder = graphBuilder
    )
}
