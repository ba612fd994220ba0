/*
 * Registers three destinations on a NavGraphBuilder: login, signup and resetPassword with an
 * emailId query argument. Each gets enter, exit, pop-enter and pop-exit lambdas plus a composable
 * content lambda. The four transitions given at construction are wrapped in
 * ComposableTransitionLambda or ComposableStateLambda with a selector integer, so each route
 * derives its own transition from the same base objects. Login and signup content receive the view
 * model store owner, CredentialManager and NavHostController, while the reset screen receives only
 * the NavHostController.
 */
package com.mitevel.mitevel.ui.authentication


import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mitevel.mitevel.ui.Components.UiCallback
import com.mitevel.mitevel.ui.compose.composableContent
import com.mitevel.mitevel.ui.Components.camera.CameraComposableLambda
import kotlin.Unit

/**
 * Invoking it with a NavGraphBuilder adds the routes to that graph; no navigation happens here.
 */
class AuthNavGraphBuilder(
    @JvmField val loginEnterTransition: EnterTransition,
    @JvmField val loginExitTransition: ExitTransition,
    @JvmField val signupEnterTransition: EnterTransition,
    @JvmField val signupExitTransition: ExitTransition,
    @JvmField val viewModelStoreOwner: ViewModelStoreOwner?,
    @JvmField val callbacks: CredentialManager,
    @JvmField val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder): Unit {
        // Login and signup content are the same NavHostContentLambda type, with mode 1 for login
        // and 0 for signup. The composableLambdaInstance keys keep each content lambda's identity
        // stable across recompositions.
        navGraphBuilder.composable(
            "login",
            enterTransition = ComposableTransitionLambda(loginEnterTransition, 2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = ComposableStateLambda(loginExitTransition, 4) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = ComposableTransitionLambda(signupEnterTransition, 4) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = ComposableStateLambda(signupExitTransition, 5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = composableContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-598077558, true, NavHostContentLambda(viewModelStoreOwner, callbacks, navController, 1)))
        )

        navGraphBuilder.composable(
            "signup",
            enterTransition = ComposableTransitionLambda(loginEnterTransition, 5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = ComposableStateLambda(loginExitTransition, 0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = ComposableTransitionLambda(signupEnterTransition, 0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = ComposableStateLambda(signupExitTransition, 1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = composableContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-346266381, true, NavHostContentLambda(viewModelStoreOwner, callbacks, navController, 0)))
        )

        // This argument list is passed to the reset route below so emailId is read from the query
        // part of the route; UiCallback(29) configures the argument.
        val arguments = listOf(navArgument("emailId", UiCallback(29) as NavArgumentBuilder.() -> Unit))
        // On every route, forward transitions wrap the login transitions and pop transitions wrap
        // the signup ones; only the selector integers differ between routes.
        navGraphBuilder.composable(
            "resetPassword?emailId={emailId}",
            arguments = arguments,
            enterTransition = ComposableTransitionLambda(loginEnterTransition, 1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = ComposableStateLambda(loginExitTransition, 2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = ComposableTransitionLambda(signupEnterTransition, 3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = ComposableStateLambda(signupExitTransition, 3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = composableContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1764424978, true, CameraComposableLambda(1, navController)))
        )
    }
}
