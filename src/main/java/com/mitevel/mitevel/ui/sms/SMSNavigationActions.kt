/*
 * Wraps a NavHostController so the SMS flow can open the code-verification screen with the entered
 * phone number.
 */
package com.mitevel.mitevel.ui.sms

import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.common.BaseNavigationActions

class SMSNavigationActions(private val navController: NavHostController) : BaseNavigationActions(navController)  {
    fun navigateToVerifyCodeScreen(phoneNumber: String) {
        navigateToRoute(VerifyCodeRoute(phoneNumber))
    }
}
