/*
 * Checks the Premier paywall opened from the launcher's account tab. A purchase returned by
 * BillingStandIn.store must reach the backend, make the user Premier there and in CurrentUser, and
 * end up acknowledged. With the default UNPAID store, nothing changes. setUp signs in before each
 * test, and openPaywall builds BuyPremierActivity from the intent the launcher started for a
 * result. tearDown restores UNPAID because the store is shared.
 */
package com.mitevel.mitevel.Activities.Payments

import android.app.Activity
import com.mitevel.mitevel.waitFor
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.openAccountTab
import com.mitevel.mitevel.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BillingStandIn

/** Buy a subscription: the launcher's account tab opens the Premier paywall; Play billing (stand-in), the launcher's purchase listener and the backend's purchase check. */
@RunWith(RobolectricTestRunner::class)
class BuySubscriptionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signIn()
    }

    @After
    fun tearDown() {
        BillingStandIn.store = BillingStandIn.UNPAID
    }

    @Test
    fun paidYearlyPlanMakesTheUserPremier() {
        BillingStandIn.store = BillingStandIn.Store { _, product, _ ->
            Purchase("""{"orderId":"GPA.1","productId":"${product.productId}","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "")
        }
        val activity = openPaywall()
        // The price appears once the plans have loaded; tapping before that could find no product
        // to buy.
        waitFor { activity.findViewById<android.view.View>(R.id.first_option).findViewById<TextView>(R.id.tv_plan_price).text.toString().takeIf { it == "$119.88" } }

        touch(activity.findViewById<android.view.View>(R.id.primary_blue_button))
        waitFor { activity.isFinishing.takeIf { it } }

        assertTrue(backend.backend.user("ada@example.com").premier)
        // Both the server record and the app's cached CurrentUser must show Premier.
        assertTrue(CurrentUser.get().userInformation.premier)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The backend took it, so the launcher's listener acknowledged it with Play.
        waitFor { BillingStandIn.isAcknowledged("token-1").takeIf { it } }
    }

    @Test
    fun unpaidPurchaseLeavesTheUserWithoutPremier() {
        val activity = openPaywall()
        waitFor { activity.findViewById<android.view.View>(R.id.first_option).findViewById<TextView>(R.id.tv_plan_price).text.toString().takeIf { it == "$119.88" } }

        touch(activity.findViewById<android.view.View>(R.id.primary_blue_button))
        // Nothing signals completion when the purchase is unpaid, so the test runs the looper 20
        // times with 25 ms sleeps (about half a second) before checking that nothing changed.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

        assertFalse(activity.isFinishing)
        assertFalse(backend.backend.user("ada@example.com").premier)
    }

    /** The launcher, its account tab, then "Get premium membership": the paywall it starts. */
    private fun openPaywall(): BuyPremierActivity {
        val launcher = openAccountTab()
        touch(launcher.getString(R.string.get_premium_membership))
        // Taken from the started-for-result queue, since the account tab starts the paywall for a
        // result.
        val started = shadowOf(launcher).nextStartedActivityForResult.intent
        assertEquals(BuyPremierActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(BuyPremierActivity::class.java, started).setup().get()
    }
}
