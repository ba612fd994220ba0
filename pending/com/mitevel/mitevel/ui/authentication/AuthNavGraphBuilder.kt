package com.mitevel.mitevel.ui.authentication


import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.a0_2
import androidx.navigation.NavHostController
import callbacks.AuthCallbacks
import com.mitevel.mitevel.ui.Components.UiCallback
import com.mitevel.mitevel.ui.Components.camera.CameraComposableLambda
import navargs.NavArgumentBuilders
import kotlin.Unit

/**
 * Registers the auth destinations. All of them share the four transitions given here.
 */
class AuthNavGraphBuilder(
    @JvmField val loginEnterTransition: EnterTransition,
    @JvmField val loginExitTransition: ExitTransition,
    @JvmField val signupEnterTransition: EnterTransition,
    @JvmField val signupExitTransition: ExitTransition,
    @JvmField val viewModelStoreOwner: androidx.lifecycle.u0_2,
    @JvmField val callbacks: AuthCallbacks,
    @JvmField val navController: NavHostController,
) : Function1<a0_2, Unit> {
    override fun invoke(navGraphBuilder: a0_2): Unit {
        // The transitions are passed in this order: login enter, login exit, signup enter, signup
        // exit. Each is paired with its own variant number.
        com.bumptech.glide.d_2.p(
            navGraphBuilder,
            "login",
            null,
            ComposableTransitionLambda(loginEnterTransition, 2),
            ComposableStateLambda(loginExitTransition, 4),
            ComposableTransitionLambda(signupEnterTransition, 4),
            ComposableStateLambda(signupExitTransition, 5),
            composableLambdaInstance(-598077558, true, NavHostContentLambda(viewModelStoreOwner, callbacks, navController, 1)),
            134
        )

        com.bumptech.glide.d_2.p(
            navGraphBuilder,
            "signup",
            null,
            ComposableTransitionLambda(loginEnterTransition, 5),
            ComposableStateLambda(loginExitTransition, 0),
            ComposableTransitionLambda(signupEnterTransition, 0),
            ComposableStateLambda(signupExitTransition, 1),
            composableLambdaInstance(-346266381, true, NavHostContentLambda(viewModelStoreOwner, callbacks, navController, 0)),
            134
        )

        // This declares the emailId argument used by the reset route below.
        val arguments = listOf(NavArgumentBuilders.annualBuildNavGraph("emailId", UiCallback(29)))
        // emailId sits in the query part of the route, so it is matched as a query parameter
        // rather than a path segment.
        com.bumptech.glide.d_2.p(
            navGraphBuilder, "resetPassword?emailId={emailId}", arguments,
            ComposableTransitionLambda(loginEnterTransition, 1),
            ComposableStateLambda(loginExitTransition, 2),
            ComposableTransitionLambda(signupEnterTransition, 3),
            ComposableStateLambda(signupExitTransition, 3),
            composableLambdaInstance(1764424978, true, CameraComposableLambda(navController, 1)),
            132
        )
    }
}
