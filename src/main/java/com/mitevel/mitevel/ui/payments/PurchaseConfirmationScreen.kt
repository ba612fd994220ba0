/*
 * Reads three string extras from the hosting activity's intent on each composition and shows them
 * under a success title. The Done button finishes the activity.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton

/**
 * Payment confirmation (PaymentConfirmationActivity, started by RenewalConfirmHandler): shows the
 * price, term and renewal date the intent carries; Done closes the activity.
 */
@Composable
fun PurchaseConfirmationScreen() {
    // If the context does not lead to an activity, this is null and every extra below becomes an
    // empty string.
    val activity = LocalContext.current.findActivity()
    val intent = activity?.intent
    // Each missing extra becomes an empty string rather than null. For example, a price of 4.99
    // with no term renders as "4.99 / ".
    val price = intent?.getStringExtra("subscription_price").orEmpty()
    val term = intent?.getStringExtra("subscription_renew_term").orEmpty()
    val renewDate = intent?.getStringExtra("renew_date").orEmpty()

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.purchase_successful), style = MaterialTheme.typography.headlineSmall)
        // The price and term are joined into one string that fills the format's single argument.
        Text(text = stringResource(R.string.subscription_price_per_period, "$price / $term"), style = MaterialTheme.typography.bodyLarge)
        // The renewal date is shown exactly as the intent carries it, with no parsing or
        // formatting.
        Text(text = renewDate, style = MaterialTheme.typography.bodyMedium)
        // Does nothing when there is no activity.
        PrimaryBlueButton(onClick = { activity?.finish() }, text = stringResource(R.string.done))
    }
}
