/*
 * A suspending helper that starts the subscription purchase activity through the supplied result
 * launcher and then hides the paywall sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SheetState
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity

suspend fun BuyPremierEffect(
    buyPremierLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    paywallBottomsheetState: SheetState,
) {
    buyPremierLauncher.launch(
        Intent(
            context,
            BuySubscriptionActivity::class.java,
        ),
    )
    // hide suspends while the sheet animates closed, so this must run inside a coroutine, as
    // HomeScreen's buy button does.
    paywallBottomsheetState.hide()
}
