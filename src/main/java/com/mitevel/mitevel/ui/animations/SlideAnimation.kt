package com.mitevel.mitevel.ui.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

    // Slide the new content in from end (right for LTR)
fun slideInEnter(animDurationInMillis: Int): EnterTransition =
    slideInHorizontally(animationSpec = tween(durationMillis = animDurationInMillis), initialOffsetX = { it })

    // Slide the old content out to start (left for LTR)
fun slideOutExit(animDurationInMillis: Int): ExitTransition =
    slideOutHorizontally(animationSpec = tween(durationMillis = animDurationInMillis), targetOffsetX = { -it / 2 })

    // Backward: bring previous content back in from start
fun popEnter(animDurationInMillis: Int): EnterTransition =
    slideInHorizontally(animationSpec = tween(durationMillis = animDurationInMillis), initialOffsetX = { -it / 2 })

    // Backward: move current out to end (right for LTR)
fun popExit(animDurationInMillis: Int): ExitTransition =
    slideOutHorizontally(animationSpec = tween(durationMillis = animDurationInMillis), targetOffsetX = { it })
