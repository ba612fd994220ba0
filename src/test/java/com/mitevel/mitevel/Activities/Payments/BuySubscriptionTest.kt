package com.mitevel.mitevel.Activities.Payments

import android.app.Activity
import com.mitevel.mitevel.waitFor
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.BackgroundProcessing.AndroidServices.PurchaseListenerService
import com.mitevel.mitevel.R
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

/** Buy a subscription (job 34): the Premier paywall, Play billing (stand-in) and the backend's purchase check. */
@RunWith(RobolectricTestRunner::class)
class BuySubscriptionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signUp()
        // The shell starts the purchase listener at launch (the older MainActivity did so).
        Robolectric.buildService(PurchaseListenerService::class.java).create().startCommand(0, 1)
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
        val controller = Robolectric.buildActivity(BuyPremierActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<android.view.View>(R.id.first_option).findViewById<TextView>(R.id.tv_plan_price).text.toString().takeIf { it == "$119.88" } }

        activity.findViewById<android.view.View>(R.id.primary_blue_button).performClick()
        waitFor { activity.isFinishing.takeIf { it } }

        assertTrue(backend.backend.user("ada@example.com").premier)
        assertTrue(CurrentUser.get().userInformation.premier)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun unpaidPurchaseLeavesTheUserWithoutPremier() {
        val activity = Robolectric.buildActivity(BuyPremierActivity::class.java).setup().get()
        waitFor { activity.findViewById<android.view.View>(R.id.first_option).findViewById<TextView>(R.id.tv_plan_price).text.toString().takeIf { it == "$119.88" } }

        activity.findViewById<android.view.View>(R.id.primary_blue_button).performClick()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

        assertFalse(activity.isFinishing)
        assertFalse(backend.backend.user("ada@example.com").premier)
    }
}
