/*
 * Bundles many navigation-graph callbacks into one class, and caseIndex picks which one runs. Some
 * cases configure navigation options, PopUpTo or a nav argument. Others return enter and exit
 * transitions. The rest take a Boolean, a course search result, an ActivityResult or a Bitmap and
 * return Unit. Each case casts its input to the type it expects, so passing the wrong kind of
 * value fails the cast. Index 1 builds a second instance with index 2 to act as its popUpTo block.
 * Indices outside 0 to 28 fall through to a 700 ms fade in.
 */
package com.mitevel.mitevel.ui.authentication

import android.graphics.Bitmap

import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

class NavGraphBuilderLambda(
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The Boolean is cast and then ignored.
                val it = input as Boolean
                return Unit
            }
            1 -> {
                // Pops back to the login route and navigates as single top
                val navOptionsBuilder = input as NavOptionsBuilder
                // The popUpTo block is a fresh instance with index 2, whose body changes no
                // option. The back stack is therefore popped to login with default settings,
                // leaving login itself on the stack because inclusive stays false.
                navOptionsBuilder.popUpTo("login", NavGraphBuilderLambda(2) as PopUpToBuilder.() -> Unit)

                // launchSingleTop stops a second copy of the destination being pushed when it is
                // already on top.
                navOptionsBuilder.launchSingleTop = true
                return Unit
            }
            2 -> {
                val popUpToBuilder = input as PopUpToBuilder
                // This only touches the receiver, so no PopUpTo option is changed.
                popUpToBuilder.javaClass
                return Unit
            }
            3 -> {
                // The CourseSearchResult is accepted and discarded.
                val it = input as com.mitevel.mitevel.Models.CourseSearchResult
                return Unit
            }
            4 -> {
                // Cases 4–7 return NavHost's default fade in, fade out, pop fade in and pop fade out in turn; cases 13, 16–23 and 27–28 repeat that
                // order, so they give identical results.
                input as AnimatedContentTransitionScope<*>
                // tween(700) runs for 700 ms with the default easing curve.
                return fadeIn(tween(700))
            }
            5 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            6 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            7 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            8 -> {
                // Nullable argument with an empty default value
                val navArgumentBuilder = input as NavArgumentBuilder
                navArgumentBuilder.type = NavType.StringType
                navArgumentBuilder.nullable = true
                navArgumentBuilder.defaultValue = ""
                return Unit
            }
            9 -> {
                // The ActivityResult is accepted and ignored here. Case 26 is the variant that
                // logs it.
                val it = input as ActivityResult
                return Unit
            }
            10 -> {
                input as AnimatedContentTransitionScope<*>
                // Cases 10, 12 and 15 slide in horizontally; cases 11 and 14 slide out with the same
                // full-width offset.
                return slideInHorizontally { it }
            }
            11 -> {
                input as AnimatedContentTransitionScope<*>
                // The offset lambda receives the content's full width, so the content enters from,
                // or leaves toward, one full width to the right. For example, a width of 1080 px
                // gives an offset of 1080.
                return slideOutHorizontally { it }
            }
            12 -> {
                input as AnimatedContentTransitionScope<*>
                return slideInHorizontally { it }
            }
            13 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            14 -> {
                input as AnimatedContentTransitionScope<*>
                return slideOutHorizontally { it }
            }
            15 -> {
                input as AnimatedContentTransitionScope<*>
                return slideInHorizontally { it }
            }
            16 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            17 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            18 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            19 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            20 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            21 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            22 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            23 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
            24 -> {
                // As in case 0, the Boolean is taken and ignored.
                val it = input as Boolean
                return Unit
            }
            25 -> {
                // The Bitmap is accepted and dropped.
                val it = input as Bitmap
                return Unit
            }
            26 -> {
                val act = input as ActivityResult
                // Only the result code is logged. The returned data Intent is not read.
                println("Returned from webview, result code is " + act.resultCode)
                return Unit
            }
            27 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeIn(tween(700))
            }
            28 -> {
                input as AnimatedContentTransitionScope<*>
                return fadeOut(tween(700))
            }
        }
        // This is the fallback for unlisted indices. It also requires a transition scope and
        // returns the same fade in as case 4.
        input as AnimatedContentTransitionScope<*>
        return fadeIn(tween(700))
    }
}
