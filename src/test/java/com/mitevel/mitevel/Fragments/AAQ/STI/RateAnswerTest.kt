package com.mitevel.mitevel.Fragments.AAQ.STI

import android.content.Intent
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.AAQ.STI.STIQuestionAnswer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Rate an answer (job 18): in the tutor chat the student marks the answer helpful and leaves a comment; the backend keeps the rating. */
@RunWith(RobolectricTestRunner::class)
class RateAnswerTest {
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
    fun helpfulRatingWithCommentIsKept() {
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        post(client, "/api/v1/users/", "email" to "ada@example.com", "password" to "secret1")
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "What is 7 times 8?", "subject" to "Math")).getLong("id")
        val answerId = backend.answerQuestion(questionId, "Tom", "56")

        val intent = Intent(RuntimeEnvironment.getApplication(), StudentTutorInteractionActivity::class.java)
            .putExtra("id", questionId.toString())
        val activity = Robolectric.buildActivity(StudentTutorInteractionActivity::class.java, intent).setup().get()
        val chat = activity.qaFragment!!
        waitFor { chat.messages.filterIsInstance<STIQuestionAnswer>().firstOrNull { it.type == 11 } }
        chat.ratingOptionClicked(true)
        val details = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AnswerRatingDetailsFragment>().firstOrNull() }
        details.submitFeedbackClicked(mutableListOf(), "Clear and quick", questionId)
        val rating = waitFor { backend.answerRating(answerId, backend.user("ada@example.com").userId)?.takeIf { it.containsKey("comment") } }

        assertEquals(true, rating["helpful"])
        assertEquals("Clear and quick", rating["comment"])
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
