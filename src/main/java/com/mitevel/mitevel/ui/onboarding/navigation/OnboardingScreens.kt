/*
 * Base screen names that the onboarding routes reuse as route prefixes.
 */
package com.mitevel.mitevel.ui.onboarding.navigation

object OnboardingScreens {
    const val LOGIN_SCREEN = "login"
    const val SIGN_UP_SCREEN = "signup"
    const val RESET_PASSWORD_SCREEN = "resetPassword"
}
