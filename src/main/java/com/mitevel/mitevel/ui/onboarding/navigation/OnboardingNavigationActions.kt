/*
 * Wraps the NavHostController that onboarding code navigates with.
 */
package com.mitevel.mitevel.ui.onboarding.navigation

import androidx.navigation.NavHostController

class OnboardingNavigationActions(val navController: NavHostController)
