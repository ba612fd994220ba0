package com.mitevel.mitevel.ui.authentication


import androidx.compose.runtime.internal.composableLambda
import androidx.lifecycle.u0_2
import androidx.navigation.NavHostController

class NavHostContentLambda(
    private val owner: u0_2?,
    private val callbacks: x1.d_2,
    private val navController: NavHostController,
    private val caseIndex: Int
) : fc.d_2 {
    override fun g(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val navController = navController
        val callbacks = callbacks
        val owner = owner
        // Index 0 wraps ScreenContentLambda case 0; every other index, not only 1, wraps case 1.
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as androidx.compose.animation.AnimatedContentScope
                val entry = entryArg as androidx.navigation.NavBackStackEntry
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Number

                changed.toInt(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it")
                // Provides the view model store owner to the screen content
                androidx.compose.runtime.b_2.a(
                    Z1.a_2.a.a(owner!!),
                    composableLambda(composer, 1132754995, true, ScreenContentLambda(callbacks, navController, 0)),
                    composer,
                    56
                )
            }
            else -> {
                val scope = scopeArg as androidx.compose.animation.AnimatedContentScope
                val entry = entryArg as androidx.navigation.NavBackStackEntry
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Number

                changed.toInt(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it")
                // owner!! throws NullPointerException in either branch when no owner was supplied.
                androidx.compose.runtime.b_2.a(
                    Z1.a_2.a.a(owner!!),
                    composableLambda(composer, 1240330954, true, ScreenContentLambda(callbacks, navController, 1)),
                    composer,
                    56
                )
            }
        }
        // Returns Unit whichever branch ran.
        return Unit
    }
}
