package com.mitevel.mitevel.ui.profile

import android.view.View
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.openAccountTab
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.startedForResult
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BillingStandIn
import java.time.Period
import java.util.Date

/** Manage a subscription: a Premier user pauses it from the launcher's account tab (Account, Pause subscription), the backend holds it paused for a month, and the user resumes it from there (Resume subscription). The tab's Manage subscription goes to Play's subscriptions for a Premier bought on the paywall, to the website's subscription page for any other. */
@RunWith(RobolectricTestRunner::class)
class PauseSubscriptionTest {
    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        BillingStandIn.store = BillingStandIn.UNPAID
    }

    @Test
    fun premierUserPausesAndResumesTheSubscription() {
        // Premier set by hand on the backend: a subscriber not billed through Play.
        backend.signIn { premier = true }
        val activity = openAccountTab()

        val profile = activity.profileViewModel
        waitFor { profile.profileUIState.value as? ProfileViewModel.ProfileUIState.LoggedInState }
        assertTrue(profile.profileUIState.value.let { it is ProfileViewModel.ProfileUIState.LoggedInState && it.userInformation.premier })
        // Account, then its Pause subscription row, then the pause screen's button.
        touch(activity.getString(R.string.account))
        touch("Pause subscription")
        waitFor { screenTexts().takeIf { "Pause title text" in it } }
        touch("Pause subscription")

        // The pause screen's own view model reports success: its dialog shows.
        waitFor { screenTexts().takeIf { activity.getString(R.string.pause_success_dialog_info_text) in it } }
        val user = backend.backend.user("ada@example.com")
        waitFor { user.resumeDate }
        // The app asks for 30 (days): the subscription resumes in about a month, as the screen said.
        val pausedDays = (TimeUtils.getDate(user.resumeDate).time - System.currentTimeMillis()) / 86_400_000.0
        assertTrue("paused for $pausedDays days", pausedDays in 29.9..30.0)

        // OK goes back to Account, which now offers Resume subscription; its screen names the resume day and the renewal,
        // a billing period after the subscription began and later by the 30 days paused. Its button resumes it.
        touch(activity.getString(R.string.ok_text))
        touch("Resume subscription")
        val resumeDay = TimeUtils.getMonthDayYear(user.resumeDate)
        val renewal = user.subscribedAt.plus(Period.parse(user.subscriptionPeriod)).toInstant().plusSeconds(30L * 86_400)
        val renewDay = TimeUtils.getFancyFormattedDate(Date.from(renewal))
        waitFor { screenTexts().takeIf { texts -> texts.any { it.startsWith("Paused until $resumeDay, renewing on $renewDay.") } && activity.getString(R.string.delete_account) !in texts } }
        touch("Resume subscription")

        // The refreshed user tells from when the subscriber may pause again (a month on), and the success dialog says so
        // under its title.
        waitFor { user.nextPauseDate?.takeIf { user.resumeDate == null } }
        val nextPause = activity.getString(R.string.resume_success_dialog_info_text, TimeUtils.getMonthDayYear(user.nextPauseDate))
        waitFor { screenTexts().takeIf { nextPause in it } }
        assertTrue(activity.getString(R.string.resume_success_dialog_title) in screenTexts())
        assertNull(user.resumeDate)
    }

    /** Premier bought on the paywall (Play billing): Manage subscription goes to Play's subscriptions, which on this host without Play services is the app's toast. */
    @Test
    fun playSubscriberManagesTheSubscriptionInPlay() {
        backend.signIn()
        BillingStandIn.store = BillingStandIn.Store { _, product, _ ->
            Purchase("""{"orderId":"GPA.1","productId":"${product.productId}","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "")
        }
        val activity = openAccountTab()
        touch(activity.getString(R.string.get_premium_membership))
        val paywallStart = startedForResult(activity, BuyPremierActivity::class.java)
        val paywall = Robolectric.buildActivity(BuyPremierActivity::class.java, paywallStart.intent).setup().get()
        touch(paywall.findViewById<View>(R.id.primary_blue_button))
        waitFor { paywall.isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(paywallStart.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)

        touch(activity.getString(R.string.manage_subscription))
        assertEquals(activity.getString(R.string.google_play_error_message), ShadowToast.getTextOfLatestToast())
    }

    /** Premier set by hand (no store purchase): Manage subscription opens the website's subscription page. */
    @Test
    fun handSetPremierManagesTheSubscriptionOnTheWebsite() {
        backend.signIn { premier = true }
        val activity = openAccountTab()
        touch(activity.getString(R.string.manage_subscription))
        assertEquals("https://www.mitevel.com/account/subscription", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** Compose's frames (the navigation's slide) follow the looper's clock. */
    private fun <T> waitFor(found: () -> T?): T = waitFor(advanceMillis = 50, value = found)
}
