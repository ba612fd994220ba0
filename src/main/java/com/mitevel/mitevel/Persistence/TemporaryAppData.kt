/*
 * Holds in-memory values shared through a single injected instance: rating reason sets, whether
 * the privacy policy dialog was dismissed, and billing product lists. Nothing here is persisted,
 * so every value starts over when the process restarts.
 */
package com.mitevel.mitevel.Persistence

import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Models.RatingReasonsObject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TemporaryAppData @Inject constructor() {

    var problemComponentRatingReasons: RatingReasonsObject? = null
    var answersRatingReasons: RatingReasonsObject? = null
    var onDemandAISolveRatingReasons: RatingReasonsObject? = null
    var isPrivacyPolicyDialogDismissed = false
    /**
     * Stays null until something assigns the loaded product details.
     */
    var subscriptionProducts: List<ProductDetails>? = null
    var inAppProducts: List<ProductDetails>? = null
}
