package com.mitevel.mitevel.Activities.AAQ.STI

import android.content.Intent
import android.view.View
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.AAQ.STI.STIQuestionAnswer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Follow my question (job 16): the student opens the tutor chat from the "Tutor answered" notification and reads the answer. */
@RunWith(RobolectricTestRunner::class)
class FollowMyQuestionTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun tutorsAnswerShowsInTheChat() {
        // The student signs up and asks through the app's own client (its cookie jar keeps the session).
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        post(client, "/api/v1/users/", "email" to "ada@example.com", "password" to "secret1")
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "What is the derivative of x squared?",
            "subject" to "Calculus")).getLong("id")
        backend.answerQuestion(questionId, "Tom", "The derivative is 2x.")

        val intent = Intent(RuntimeEnvironment.getApplication(), StudentTutorInteractionActivity::class.java)
            .putExtra("id", questionId.toString())
        val activity = Robolectric.buildActivity(StudentTutorInteractionActivity::class.java, intent).setup().get()
        val fragment = activity.qaFragment!!
        val answer = waitFor { fragment.messages.filterIsInstance<STIQuestionAnswer>().firstOrNull { it.type == 11 } }

        assertTrue(answer.text.contains("The derivative is 2x."))
        assertEquals("Tom", answer.userName)
        assertEquals(View.VISIBLE, fragment.rateTheAnswerView.visibility)
    }

    private fun post(client: OkHttpClient, path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder()
        fields.forEach { form.add(it.first, it.second) }
        client.newCall(Request.Builder().url(backend.url() + path).post(form.build()).build()).execute().use { return it.body!!.string() }
    }

    private fun <T> waitFor(found: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
