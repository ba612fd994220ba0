/*
 * Route names for the profile area's navigation destinations, kept as compile-time constants.
 */
package com.mitevel.mitevel.ui.profile

object ProfileDestinations {
    const val PROFILE_ROUTE = "profile"
    const val ACCOUNT_ROUTE = "account"
    const val SUBSCRIPTION_MODIFICATION_ROUTE = "subscriptionModification"
    const val TERMS_AND_POLICES_ROUTE = "terms_and_polices"
    const val QUESTION_SHARING_ROUTE="question_sharing"
}
