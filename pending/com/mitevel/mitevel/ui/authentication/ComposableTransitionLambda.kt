package com.mitevel.mitevel.ui.authentication

import androidx.compose.animation.s0_2

class ComposableTransitionLambda(
    private val value: s0_2,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // The cast throws ClassCastException on any other input type; every caseIndex, even
        // out-of-range ones, returns the same value.
        val scope = input as androidx.compose.animation.x_2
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
        }
        return value
    }
}
