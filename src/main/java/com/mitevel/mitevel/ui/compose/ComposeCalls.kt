package com.mitevel.mitevel.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable call from code that holds an explicit [composer] (the decompiled composables):
 * the @Composable lambda is invoked as the (Composer, Int) function it compiles to.
 */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 0)
