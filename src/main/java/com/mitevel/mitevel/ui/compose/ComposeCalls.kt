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

/**
 * A ComposableLambda (or a composable lambda, which the Compose compiler makes one) handed to a parameter of
 * @Composable function type with parameters (e.g. the content of NavGraphBuilder.composable or of a Button). Kotlin's `as` to a function type checks the arity the object reports, and a
 * ComposableLambdaImpl reports 2 (its first FunctionN), so that cast fails; this cast is unchecked, and the
 * JVM check where the value is passed is the FunctionN interface, which ComposableLambdaImpl implements.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableContent(lambda: Any): T = lambda as T
