/*
 * Hosts the Compose subscription purchase screen, giving it a RenewalConfirmHandler built on this
 * activity; screenName is assigned before the base onCreate runs.
 */
package com.mitevel.mitevel.Activities.Payments

import android.os.Bundle
import androidx.activity.compose.setContent
import app.payments.subscription.RenewalConfirmHandler
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.ui.payments.BuySubscriptionScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuySubscriptionActivity : TransitionActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate, unlike OfferTermsActivity, which assigns it afterwards.
        screenName = "Purchase Subscription"
        super.onCreate(savedInstanceState)
        setContent {
            // A subscription the backend took opens the payment confirmation (RenewalConfirmHandler).
            BuySubscriptionScreen(RenewalConfirmHandler(this))
        }
    }
}
