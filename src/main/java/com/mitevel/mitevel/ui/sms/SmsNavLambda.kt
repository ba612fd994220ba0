package com.mitevel.mitevel.ui.sms

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * One function object that switches on caseIndex (its library cases stand in SmsNavLambdaMerged.kt). first, second and argument are cast per case, so
 * a wrong type throws ClassCastException.
 */
internal class SmsNavLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val builder = argument as NavGraphBuilder

                val viewModel = first as VerifyCodeViewModel
                val callbacks = second as SmsNavHostView

                // Both routes share one viewModel, so state set on the request screen is still
                // there on the verify screen.
                val requestCodeContent = SmsComposableContent(viewModel, callbacks, 0)
                builder.composable<RequestCodeRoute> {
                    requestCodeContent.invoke(it)
                }
                val verifyCodeContent = SmsComposableContent(viewModel, callbacks, 1)
                builder.composable<VerifyCodeRoute> { backStackEntry ->
                    verifyCodeContent.invoke(backStackEntry)
                }
            }
            1 -> {
                // before is optional and runs first. second is required.
                val before = first as ((Any?) -> Unit)?
                before?.invoke(argument)
                (second as (Any?) -> Unit).invoke(argument)
            }
        }


        // Every case returns Unit.
        return Unit
    }
}
