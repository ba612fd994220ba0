/*
 * Checks that document unlocks are added only after a paid purchase. A Premier user opens a locked
 * document, and its unlock button starts BuyUnlocksActivity. The user tries to buy a pack first
 * with the default UNPAID store and then with a store that returns a purchase. The same backend
 * user record is read after each attempt, and tearDown restores UNPAID for later tests.
 */
package com.mitevel.mitevel.Activities.Payments

import android.app.Activity
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BillingStandIn

/** Buy document unlocks: a Premier user without unlocks opens a locked document's "Unlock document", picks a pack; only a paid pack reaches the backend and adds its unlocks. */
@RunWith(RobolectricTestRunner::class)
class BuyUnlocksTest {
    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        BillingStandIn.store = BillingStandIn.UNPAID
    }

    @Test
    fun lockedDocumentPaywallBuysUnlocksOnlyWhenPaid() {
        // The user is Premier, so the locked document's button leads to BuyUnlocksActivity and not
        // to the subscription screen that BuySubscriptionScreenTest reaches.
        backend.signIn { premier = true }
        // The record is held and read again after each attempt to see its unlocksRemaining.
        val user = backend.backend.user("ada@example.com")
        backend.backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val document = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        touch(waitFor { document.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } })
        val started = shadowOf(document).nextStartedActivity
        assertEquals(BuyUnlocksActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(BuyUnlocksActivity::class.java, started).setup().get()
        // Waits for the first pack price, then requires the other two packs to be listed as well.
        waitFor { "$15.00".takeIf { it in screenTexts() } }
        assertTrue(screenTexts().containsAll(listOf("$25.00", "$45.00")))

        click("Unlock")
        // The unpaid attempt gives no signal, so idle(20) just lets it settle before the checks.
        idle(20)
        // No unlocks were added and the screen stays open.
        assertEquals(0, user.unlocksRemaining)
        assertFalse(activity.isFinishing)

        // The paying store is swapped in on the same open screen, so the second tap buys through
        // it.
        BillingStandIn.store = BillingStandIn.Store { _, product, _ ->
            Purchase("""{"orderId":"GPA.2","productId":"${product.productId}","purchaseToken":"token-2","purchaseState":0,"acknowledged":false}""", "")
        }
        click("Unlock")
        waitFor { activity.isFinishing.takeIf { it } }
        // The paid pack's unlocks were added to the same user record.
        assertEquals(5, user.unlocksRemaining)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
