/*
 * Maps index to one navigation action: each invoke builds an Intent and hands it to launcher, so
 * any result returns to the callback that launcher was registered with. Indices 0, 3 and 5 open
 * BuySubscriptionActivity, with "trigger" set to "answerCard", left unset, and set to
 * "subscription" respectively. Indices 1, 7, 8 and any unlisted index open LoginSignUpActivity.
 * Index 2 opens this app's system settings page, 4 the suggestions screen, 6 onboarding and 9
 * account settings in a browser.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import com.mitevel.mitevel.Activities.AICASuggestionsActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.openAccountSettingsOnBrowser
import androidx.activity.result.ActivityResult

/**
 * Callbacks that start other screens through [launcher]; [index] selects the target.
 */
class NavigationActionHandler(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
    private val index: Int
) : Function0<Unit> {

    /**
     * Takes the same fields with the first two arguments swapped, so callers can pass the launcher
     * first.
     */
    constructor(launcher: ManagedActivityResultLauncher<Intent, *>, context: Context, index: Int) : this(context, launcher, index)

    override fun invoke() {
        when (index) {
            0 -> {
                val intent = Intent(context, BuySubscriptionActivity::class.java)
                intent.putExtra("trigger", "answerCard")
                launcher.launch(intent)
            }
            1 -> launcher.launch(Intent(context, LoginSignUpActivity::class.java))
            // Only index 2 catches ActivityNotFoundException; a missing target for any other index
            // propagates to the caller.
            2 -> try {
                // Open this app's system settings page.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.parse("package:" + context.packageName))
                launcher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                // The toast is shown only when no activity handles the settings intent.
                Toast.makeText(context, context.getString(2131952188), Toast.LENGTH_SHORT).show()
            }
            3 -> launcher.launch(Intent(context, BuySubscriptionActivity::class.java))
            4 -> {
                launcher.launch(Intent(context, AICASuggestionsActivity::class.java))
                // The transition is applied only when the context resolves to an activity;
                // otherwise the launch goes ahead without it.
                val activity = context.findActivity()
                if (activity != null) {
                    activity.overridePendingTransition(2130772031, 0)
                }
            }
            5 -> {
                val properties = LinkedHashMap<String, String>()
                // The eligibility flag is stored as the string "true" or "false".
                properties["BTS"] = CurrentUser.get().isCurrentUserEligibleForDiscountOffer.toString()
                properties["Source"] = "Ask Tab"
                // Tracking comes before the launch. If analyticsManager is null, !! throws and no
                // screen opens.
                MyApplication.analyticsManager!!.logEvent("Upgrade Button Tapped", properties)
                val intent = Intent(context, BuySubscriptionActivity::class.java)
                intent.putExtra("trigger", "subscription")
                launcher.launch(intent)
            }
            6 -> launcher.launch(Intent(context, NewOnboardingActivity::class.java))
            7 -> launcher.launch(Intent(context, LoginSignUpActivity::class.java))
            8 -> launcher.launch(Intent(context, LoginSignUpActivity::class.java))
            9 -> {
                // The launcher's result type is erased at runtime, so this cast is not checked.
                openAccountSettingsOnBrowser(context, launcher as ManagedActivityResultLauncher<Intent, ActivityResult>)
                // This event is tracked only after openAccountSettingsOnBrowser returns without throwing.
                MyApplication.analyticsManager!!.logEventWithParam("Dunning link tapped", "Origin", "Profile")
            }
            else -> launcher.launch(Intent(context, LoginSignUpActivity::class.java))
        }
    }
}
