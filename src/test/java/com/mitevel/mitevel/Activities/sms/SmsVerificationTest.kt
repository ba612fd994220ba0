package com.mitevel.mitevel.Activities.sms

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ui.sms.CodeVerificationError
import com.mitevel.mitevel.ui.sms.LoadingState
import com.mitevel.mitevel.ui.sms.PaymentDone
import com.mitevel.mitevel.ui.sms.SMSRequestCodeSuccess
import com.mitevel.mitevel.ui.sms.SubmitVerificationCodeLambda
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Phone (SMS) verification (job 14): a code is texted to the phone, the user enters it, and the question is paid with a tutor question. */
@RunWith(RobolectricTestRunner::class)
class SmsVerificationTest {
    @get:Rule val backend = BackendRule()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        client = backend.signIn()
    }

    private fun post(path: String, body: FormBody) = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + path).post(body).build()).execute().use { it.body!!.string() }

    /** Waits until the model's state settles (a request's answer, not its loading). */
    private fun settled(model: VerifyCodeViewModel) = waitFor { model.uiState.value?.takeIf { it !is LoadingState } }

    @Test
    fun verifiedPhonePaysTheQuestionWithATutorQuestion() {
        val asked = post("/api/v1/questions/", FormBody.Builder().add("question[questionText]", "Why is the sky blue at noon?").build())
        val questionId = Regex("\"question_id\":(\\d+)").find(asked)!!.groupValues[1].toLong()
        backend.backend.grantTutorQuestions(backend.backend.user("ada@example.com").userId, 1)
        val activity = Robolectric.buildActivity(SMSVerificationRedesignActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SMSVerificationRedesignActivity::class.java).putExtra("questionId", questionId)).setup().get()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[VerifyCodeViewModel::class.java]
        assertEquals(questionId, model.questionId)

        model.requestVerificationCode("+15555550123")
        settled(model)
        assertTrue(model.uiState.value is SMSRequestCodeSuccess)

        // The code the phone received, typed on the verify screen
        model.viewModelScope.launch { SubmitVerificationCodeLambda(model, backend.backend.smsCode("ada@example.com"), false)() }
        settled(model)

        assertEquals(PaymentDone, model.uiState.value)
        assertEquals("+15555550123", backend.backend.verifiedPhone("ada@example.com"))
        assertEquals("WAIT_FOR_ANSWER", backend.backend.question(questionId)["state"])
    }

    @Test
    fun wrongCodeVerifiesNothingAndPaysNothing() {
        val asked = post("/api/v1/questions/", FormBody.Builder().add("question[questionText]", "Why is the sky blue at noon?").build())
        val questionId = Regex("\"question_id\":(\\d+)").find(asked)!!.groupValues[1].toLong()
        backend.backend.grantTutorQuestions(backend.backend.user("ada@example.com").userId, 1)
        val activity = Robolectric.buildActivity(SMSVerificationRedesignActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SMSVerificationRedesignActivity::class.java).putExtra("questionId", questionId)).setup().get()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[VerifyCodeViewModel::class.java]
        model.requestVerificationCode("+15555550123")
        settled(model)

        val wrong = if (backend.backend.smsCode("ada@example.com") == "000000") "111111" else "000000"
        model.viewModelScope.launch { SubmitVerificationCodeLambda(model, wrong, false)() }
        settled(model)

        assertEquals(CodeVerificationError, model.uiState.value)
        assertNull(backend.backend.verifiedPhone("ada@example.com"))
        assertFalse(backend.backend.question(questionId).containsKey("paid"))
    }
}
