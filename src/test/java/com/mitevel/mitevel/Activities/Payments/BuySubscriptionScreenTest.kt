/*
 * Follows a subscription purchase from a locked document to the confirmation screen.
 * DocumentActivity's unlock button starts BuySubscriptionActivity, and BillingStandIn.store
 * decides what the purchase flow returns. The purchase must reach the backend before the screen
 * finishes with RESULT_OK and starts PaymentConfirmationActivity. The store is shared state, so
 * tearDown restores UNPAID.
 */
package com.mitevel.mitevel.Activities.Payments

import android.app.Activity
import com.mitevel.mitevel.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.screenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BillingStandIn

/** Buy a subscription through the newer screens: a locked document's paywall opens BuySubscriptionActivity; a paid plan reaches the backend, then PaymentConfirmationActivity confirms it. */
@RunWith(RobolectricTestRunner::class)
class BuySubscriptionScreenTest {
    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        // Resets the shared store so that a paying store cannot leak into later tests.
        BillingStandIn.store = BillingStandIn.UNPAID
    }

    @Test
    fun paidPlanFromTheDocumentPaywallMakesTheUserPremier() {
        backend.signIn()
        backend.backend.addDocument(4243, "Organic Chemistry Final Review", "CHEM 210", 4, 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4243")
        val document = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        // Waits until the button inside the unlock_action_blue_cta view is shown and has text, so
        // the document's locked state has loaded.
        waitFor { document.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }
            .performClick()
        val started = shadowOf(document).nextStartedActivity
        assertEquals(BuySubscriptionActivity::class.java.name, started.component!!.className)

        // Set before the subscription screen is built, so its purchase flow gets this purchase,
        // which echoes the requested product's id.
        BillingStandIn.store = BillingStandIn.Store { _, product, _ ->
            Purchase("""{"orderId":"GPA.3","productId":"${product.productId}","purchaseToken":"token-3","purchaseState":0,"acknowledged":false}""", "")
        }
        val activity = Robolectric.buildActivity(BuySubscriptionActivity::class.java, started).setup().get()
        // A text containing "$9.99" means the plan's price has loaded and continue can start a
        // purchase.
        waitFor { "$9.99".takeIf { text -> screenTexts().any { text in it } } }
        click(activity.getString(R.string.continue_text))
        waitFor { activity.isFinishing.takeIf { it } }

        // The server marking the user Premier shows that the purchase was sent to it and accepted.
        assertTrue(backend.backend.user("ada@example.com").premier)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val confirmation = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentConfirmationActivity::class.java.name, confirmation.component!!.className)
        // Built from the started intent, so the confirmation shows what BuySubscriptionActivity
        // passed to it.
        Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirmation).setup()
        waitFor { activity.getString(R.string.purchase_successful).takeIf { it in screenTexts() } }
        // P1M is the ISO 8601 period for one month.
        assertTrue(screenTexts().any { "$9.99 / P1M" in it })
    }
}
