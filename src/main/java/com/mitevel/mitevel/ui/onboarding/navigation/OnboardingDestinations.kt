/*
 * Builds the onboarding route patterns from the screen names.
 */
package com.mitevel.mitevel.ui.onboarding.navigation

object OnboardingDestinations {
    const val LOGIN_ROUTE = OnboardingScreens.LOGIN_SCREEN
    const val SIGN_UP_ROUTE = OnboardingScreens.SIGN_UP_SCREEN
    /**
     * Expands to resetPassword?emailId={emailId}, which passes the email as a query-style
     * placeholder.
     */
    const val RESET_PASSWORD_ROUTE = "${OnboardingScreens.RESET_PASSWORD_SCREEN}" + "?${OnboardingDestinationArgs.EMAIL_ID_ARG}={${OnboardingDestinationArgs.EMAIL_ID_ARG}}"
}
