package com.mitevel.mitevel.ui.onboarding.navigation

import androidx.navigation.d0_2

/**
 * Holds the controller that PaywallGateEffect navigates with.
 */
class OnboardingNavigationActions(val navController: d0_2)
