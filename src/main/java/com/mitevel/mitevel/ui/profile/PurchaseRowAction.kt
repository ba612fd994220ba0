/*
 * Turns a tap on a purchase row into an analytics event, then opens the matching payment screen
 * through a caller-supplied result launcher. Type 0 opens the subscription screen; any other value
 * opens the unlocks screen.
 */
package com.mitevel.mitevel.ui.profile

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

class PurchaseRowAction(
    private val profileViewModel: ProfileViewModel,
    private val launcher: ManagedActivityResultLauncher<Any?, *>,
    private val context: Context,
    private val type: Int // 0 = purchase subscription, otherwise purchase unlocks
) : () -> Unit {
    /**
     * Since the class implements () -> Unit, an instance can be passed directly as a click
     * handler.
     */
    override fun invoke() {
        when (type) {
            0 -> {
                profileViewModel.trackBuyPremierMembershipOption()
                val intent = Intent(context, BuySubscriptionActivity::class.java)
                // Results come back to whatever callback registered this launcher.
                launcher.launch(intent)
            }
            else -> {
                profileViewModel.trackOptionClicked("Purchase Unlocks Row")
                val intent = Intent(context, BuyUnlocksActivity::class.java)
                launcher.launch(intent)
            }

        }
    }
}
