/*
 * Hosts the two-step SMS verification flow. The request screen passes the phone number to the
 * navigation actions, which open the verify screen with that number as a route argument. The
 * verify screen's back callback navigates back.
 */
package com.mitevel.mitevel.ui.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

@Composable
fun SMSVerificationNavGraph() {
    val navController = rememberNavController()
    // Keyed on the controller, so one actions instance survives recompositions and is recreated
    // only if the controller changes.
    val navigationActions = remember(navController) { SMSNavigationActions(navController) }

    // Obtained once, outside the destinations, so both screens receive this same view model
    // instance.
    val smsVerificationViewModel: SMSVerificationViewModel = hiltViewModel()

    NavHost(navController = navController, startDestination = RequestCodeRoute) {
        composable<RequestCodeRoute> {
            RequestCodeScreen(
                model = smsVerificationViewModel,
                onContinue = { phoneNumber ->
                    navigationActions.navigateToVerifyCodeScreen(phoneNumber)
                }
            )
        }
        composable<VerifyCodeRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<VerifyCodeRoute>()

            VerifyCodeScreen(
                model = smsVerificationViewModel,
                phoneNumber = route.phoneNumber,
                onNavigateBack = { navigationActions.navigateBack() }
            )
        }
    }
}
