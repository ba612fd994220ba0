package com.mitevel.mitevel.Activities.sms

import com.mitevel.mitevel.startedForResult
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mitevel.mitevel.Activities.QA.SMSVerificationActivity
import com.mitevel.mitevel.touch
import org.robolectric.RuntimeEnvironment
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.askTutorFromHome
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.R
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.tap
import com.mitevel.mitevel.type
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone (SMS) verification: a question asked from home with a tutor question left and no card asks for a verified phone; a code is texted to the phone the user types, the user types it on the code screen, and the question is paid with a tutor question. */
@RunWith(RobolectricTestRunner::class)
class SmsVerificationTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // One tutor question and no card: the workflow asks for a verified phone before paying with it.
        backend.signIn { backend.backend.grantTutorQuestions(userId, 1) }
        backend.backend.addSubject("Science", "Physics", 21, "Optics")
        backend.backend.addSchool(7, "Lovelace College")
        backend.backend.addCourse(34, "PHYS 101")
    }

    @Test
    fun wrongCodeIsRefusedAndTheRightOnePaysTheQuestion() {
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        askTutorFromHome(launcher, "Why is the sky blue at noon?", listOf("Science", "Optics"), "lovelace" to "Lovelace College", "phys" to "PHYS 101")
        val started = startedForResult(launcher, SMSVerificationRedesignActivity::class.java)
        val questionId = started.intent.getLongExtra("questionId", 0)
        val activity = Robolectric.buildActivity(SMSVerificationRedesignActivity::class.java, started.intent).setup().get()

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

    @Test
    fun codeTypedOnTheVerifyFormOfTheFormerScreenIsSubmitted() {
        // The tagging screen opens the former verification screen for its question, as BaseAAQFragment does.
        val intent = Intent(RuntimeEnvironment.getApplication(), SMSVerificationActivity::class.java).putExtra("questionId", 1L)
        val activity = Robolectric.buildActivity(SMSVerificationActivity::class.java, intent).setup().get()
        idle()
        fun form() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()

        // Country code and number, then Get code: the code is texted and the code form takes the request form's place.
        val requestForm = form()
        requestForm.findViewById<EditText>(R.id.country_code).setText("1")
        requestForm.findViewById<EditText>(R.id.mobile_number).setText("5555550123")
        touch(requestForm.findViewById<View>(R.id.primary_button))
        val code = waitFor { backend.backend.smsCode("ada@example.com") }
        val codeForm = waitFor(advanceMillis = 50) { form().takeIf { it !== requestForm && it.isShown } }

        // The code form hides the country code field: the typed code alone is sent, and the phone is verified.
        codeForm.findViewById<EditText>(R.id.mobile_number).setText(code)
        touch(codeForm.findViewById<View>(R.id.primary_button))
        assertEquals("15555550123", waitFor { backend.backend.verifiedPhone("ada@example.com") })
    }
}
