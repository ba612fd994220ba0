/*
 * Hosts the Compose purchase confirmation screen with no arguments; unlike the other payment
 * screens it extends BaseActivity, and it sets screenName before the base onCreate.
 */
package com.mitevel.mitevel.Activities.Payments

import android.os.Bundle
import androidx.activity.compose.setContent
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.ui.payments.PurchaseConfirmationScreen

class PaymentConfirmationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "PaymentConfirmationActivity"
        super.onCreate(savedInstanceState)

        setContent {
            PurchaseConfirmationScreen()
        }
    }
}
