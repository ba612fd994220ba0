/*
 * Holds one ExitTransition and returns it for whatever transition scope is passed in, so the
 * object can serve as an exit-transition callback.
 */
package com.mitevel.mitevel.ui.authentication

import androidx.compose.animation.ExitTransition

class ComposableStateLambda(
    private val value: ExitTransition,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Any input that is not an AnimatedContentTransitionScope fails this cast. The scope
        // itself is never used after that.
        val scope = input as androidx.compose.animation.AnimatedContentTransitionScope<*>
        // Every caseIndex, listed here or not, yields the same stored value.
        when (caseIndex) {
            0 -> return value
            1 -> return value
            2 -> return value
            3 -> return value
            4 -> return value
            5 -> return value
            6 -> return value
            7 -> return value
            8 -> return value
            9 -> return value
        }
        return value
    }
}
