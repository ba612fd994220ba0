/*
 * Turns each profile destination into its route string by passing it to the inherited
 * navigateToRoute. The strings must match the routes registered in ProfileNavGraph, and
 * navigateBack comes from the base class.
 */
package com.mitevel.mitevel.ui.profile

import androidx.navigation.NavHostController

import com.mitevel.mitevel.ui.common.BaseNavigationActions

class ProfileNavigationActions(private val navController: NavHostController) : BaseNavigationActions(navController) {
  
  fun navigateToAccountScreen() { navigateToRoute("account") }
  fun navigateToTermsAndPolicesScreen() { navigateToRoute("terms_and_polices") }
  fun navigateToSubscriptionModificationScreen() { navigateToRoute("subscriptionModification") }
  fun navigateToQuestionSharingScreen() { navigateToRoute("question_sharing") }
}
