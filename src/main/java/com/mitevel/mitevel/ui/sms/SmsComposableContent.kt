/*
 * Renders one SMS navigation destination chosen by variant. Variant 0 shows the request content
 * with a dispatch callback. Any other variant reads phoneNumber from the VerifyCodeRoute in the
 * back-stack entry and shows the verification screen.
 */
package com.mitevel.mitevel.ui.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.callbacks4.DispatchLambda
import com.mitevel.mitevel.ui.payments.ActionRunner
import app.support2.SplineCurve

internal class SmsComposableContent(
    private val viewModel: VerifyCodeViewModel,
    private val callbacks: SmsNavHostView,
    private val variant: Int
) {
    @Composable
    fun invoke(stack: NavBackStackEntry) {
        when (variant) {
            0 -> {
                // RequestCodeRoute
                val onRequest = remember(callbacks) { DispatchLambda(callbacks, 25) }
                SmsVerificationContent(viewModel, { onRequest(it) })
            }
            else -> {
                // VerifyCodeRoute
                val route = stack.toRoute<VerifyCodeRoute>()

                val phoneNumber = route.phoneNumber

                val callback = remember(callbacks) { ActionRunner(callbacks, 3) }

                SplineCurve.SmsVerificationScreen(viewModel, phoneNumber, { callback() })
            }
        }
    }
}
