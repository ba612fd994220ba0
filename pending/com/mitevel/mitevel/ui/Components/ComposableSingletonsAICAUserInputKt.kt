/*
 * Holds a composable lambda that renders the ComposableSingletonsAICAUserInputKt1 sample.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable

object ComposableSingletonsAICAUserInputKt {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsAICAUserInputKt1() }
}
