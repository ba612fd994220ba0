package com.mitevel.mitevel.Activities.QA

import android.content.Intent
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.mitevel.mitevel.Application.CurrentUser

/** Pay for a tutor question by card (job 15): the card screen fetches a Braintree client token; the Drop-in stand-in takes no card, so submitting pays nothing. */
@RunWith(RobolectricTestRunner::class)
class PayForTutorQuestionTest {
    @get:Rule val backend = BackendRule()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        client = backend.signIn()
    }

    private fun post(path: String, body: FormBody) = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + path).post(body).build()).execute().use { it.body!!.string() }

    @Test
    fun cardPaymentWithoutACardLeavesTheQuestionUnpaid() {
        val asked = post("/api/v1/questions/", FormBody.Builder().add("question[questionText]", "Why is the sky blue at noon?").build())
        val questionId = Regex("\"question_id\":(\\d+)").find(asked)!!.groupValues[1].toLong()
        val activity = Robolectric.buildActivity(AddCreditCardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddCreditCardActivity::class.java).putExtra("questionId", questionId)).setup().get()

        activity.findViewById<android.view.View>(R.id.payment_add_card).performClick()
        val token = waitFor { CurrentUser.get().braintreeToken.takeIf { it.isNotEmpty() } }
        assertEquals(backend.backend.braintreeToken("ada@example.com"), token)

        // The Drop-in sheet opens with the token and is left without a card; submit then sends nothing.
        // (The views are the ones the screen's ButterKnife binding wires: payment_add_card, done_button.)
        activity.findViewById<android.view.View>(R.id.payment_add_card).performClick()
        activity.findViewById<android.view.View>(R.id.done_button).performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()

        assertEquals(null, activity.braintreeResult)
        assertFalse(backend.backend.question(questionId).containsKey("paid"))
    }
}
