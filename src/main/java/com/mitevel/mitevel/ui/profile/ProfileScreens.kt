/*
 * Collects the string names of the five profile-area screens as compile-time constants, so every
 * caller compares and passes identical values.
 */
package com.mitevel.mitevel.ui.profile

internal object ProfileScreens {

    const val ACCOUNT_SCREEN: String = "account"

    const val PROFILE_SCREEN: String = "profile"

    const val QUESTION_SHARING_SCREEN: String = "question_sharing"

    const val SUBSCRIPTION_MODIFICATION_SCREEN: String = "subscriptionModification"

    const val TERMS_AND_POLICES_SCREEN: String = "terms_and_polices"
}
