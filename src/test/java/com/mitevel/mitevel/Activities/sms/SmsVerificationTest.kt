package com.mitevel.mitevel.Activities.sms

import android.app.Activity
import android.content.Intent
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.tap
import com.mitevel.mitevel.type
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Phone (SMS) verification (job 14): a code is texted to the phone the user types, the user types it on the code screen, and the question is paid with a tutor question. */
@RunWith(RobolectricTestRunner::class)
class SmsVerificationTest {
    @get:Rule val backend = BackendRule()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        client = backend.signIn()
    }

    private fun post(path: String, body: FormBody) = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + path).post(body).build()).execute().use { it.body!!.string() }

    @Test
    fun wrongCodeIsRefusedAndTheRightOnePaysTheQuestion() {
        val asked = post("/api/v1/questions/", FormBody.Builder().add("question[questionText]", "Why is the sky blue at noon?").build())
        val questionId = Regex("\"question_id\":(\\d+)").find(asked)!!.groupValues[1].toLong()
        backend.backend.grantTutorQuestions(backend.backend.user("ada@example.com").userId, 1)
        // Opened as the tag screen opens it (startSMSVerificationFlow): the question to pay for.
        val activity = Robolectric.buildActivity(SMSVerificationRedesignActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SMSVerificationRedesignActivity::class.java).putExtra("questionId", questionId)).setup().get()

        // The phone number (the country code field holds 1), then Continue: the code is texted and the code screen opens.
        type("5555550123")
        tap(activity.getString(R.string.continue_text))
        val code = waitFor { backend.backend.smsCode("ada@example.com") }
        waitFor(advanceMillis = 50) { screenTexts().takeIf { activity.getString(R.string.enter_confirmation_code) in it } }

        // A mistyped code: the screen says so, and nothing is verified or paid.
        type(if (code == "000000") "111111" else "000000")
        tap(activity.getString(R.string.submit))
        waitFor(advanceMillis = 50) { screenTexts().takeIf { activity.getString(R.string.could_not_verify_code) in it } }
        assertNull(backend.backend.verifiedPhone("ada@example.com"))
        assertFalse(backend.backend.question(questionId).containsKey("paid"))

        // The code the phone received: the phone is verified, the question paid and sent on, and the screen closes.
        type(code)
        tap(activity.getString(R.string.submit))
        waitFor(advanceMillis = 50) { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("+15555550123", backend.backend.verifiedPhone("ada@example.com"))
        assertEquals("WAIT_FOR_ANSWER", backend.backend.question(questionId)["state"])
    }
}
