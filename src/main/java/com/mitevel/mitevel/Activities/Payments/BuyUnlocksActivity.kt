/*
 * Hosts the Compose unlock purchase screen, handing it a DispatchLambda bound to this activity; it
 * sets no screenName and extends Hilt_BuyUnlocksActivity directly rather than TransitionActivity.
 */
package com.mitevel.mitevel.Activities.Payments

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.callbacks4.DispatchLambda
import com.mitevel.mitevel.ui.payments.PurchaseUnlocksScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyUnlocksActivity : Hilt_BuyUnlocksActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Once the unlocks are bought, the activity ends with RESULT_OK (DispatchLambda kind 6).
            PurchaseUnlocksScreen(DispatchLambda(this, 6))
        }
    }

}
