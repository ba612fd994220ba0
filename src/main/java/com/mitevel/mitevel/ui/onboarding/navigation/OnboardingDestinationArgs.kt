/*
 * Holds the query-argument key used by the onboarding routes.
 */
package com.mitevel.mitevel.ui.onboarding.navigation

object OnboardingDestinationArgs {
    const val EMAIL_ID_ARG = "emailId"
}
