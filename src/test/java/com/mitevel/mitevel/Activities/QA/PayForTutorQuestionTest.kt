package com.mitevel.mitevel.Activities.QA

import com.mitevel.mitevel.startedForResult
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.braintreepayments.api.DropInClient
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.askTutorFromHome
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay for a tutor question by card: a Premier user with no tutor question left asks from home and is sent to the
 * card screen, which fetches a Braintree client token and opens the Drop-in sheet (stand-in: unpaid unless the test
 * hands it a card); the card's nonce pays the question at the backend and home shows it submitted.
 */
@RunWith(RobolectricTestRunner::class)
class PayForTutorQuestionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signIn { premier = true }
        backend.backend.addSubject("Science", "Physics", 21, "Optics")
        backend.backend.addSchool(7, "Lovelace College")
        backend.backend.addCourse(34, "PHYS 101")
    }

    @After
    fun tearDown() {
        DropInClient.sheet = DropInClient.UNPAID
    }

    @Test
    fun sheetLeftWithoutACardPaysNothingAndACardPaysTheQuestion() {
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        askTutorFromHome(launcher, "Why is the sky blue at noon?", listOf("Science", "Optics"), "lovelace" to "Lovelace College", "phys" to "PHYS 101")
        val started = startedForResult(launcher, AddCreditCardActivity::class.java)
        val questionId = started.intent.getLongExtra("questionId", 0)
        val card = Robolectric.buildActivity(AddCreditCardActivity::class.java, started.intent).setup().get()
        // (The views the screen's ButterKnife binding wires: payment_add_card adds a card, done_button submits.)
        val addCard = card.findViewById<View>(R.id.payment_add_card)
        val submit = card.findViewById<View>(R.id.done_button)

        // "Add card" first fetches the client token; once it is stored, the loading dialog closes and the sheet opens,
        // and is left without a card.
        var opened = 0
        DropInClient.sheet = DropInClient.Sheet { _, _ -> opened++; null }
        touch(addCard)
        val token = waitFor { CurrentUser.get().braintreeToken.takeIf { it.isNotEmpty() } }
        assertEquals(backend.backend.braintreeToken("ada@example.com"), token)
        waitFor { opened.takeIf { it == 1 } }
        assertFalse(card.progressDialog!!.isShowing)
        idle()
        touch(submit)
        idle()
        assertFalse(card.isFinishing)
        assertFalse(backend.backend.question(questionId).containsKey("paid"))

        // Opened again, the sheet takes a card: the screen shows it, and submit pays the question with its nonce.
        DropInClient.sheet = DropInClient.Sheet { _, _ -> JSONObject("""{"nonce":"card-nonce-1","details":{"cardType":"Visa","lastTwo":"11","lastFour":"1111"}}""") }
        touch(addCard)
        assertEquals("Card ending in 11", card.findViewById<TextView>(R.id.payment_text).text.toString())
        idle()
        touch(submit)
        waitFor { card.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        assertEquals("card", backend.backend.question(questionId)["paid"])
        assertEquals("WAIT_FOR_ANSWER", backend.backend.question(questionId)["state"])

        // Back on home's tag screen, the question shows as submitted.
        shadowOf(launcher).receiveResult(started.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        waitFor(advanceMillis = 50) { screenTexts().takeIf { launcher.getString(R.string.question_submitted) + "!" in it } }
    }
}
