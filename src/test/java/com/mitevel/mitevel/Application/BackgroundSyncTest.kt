package com.mitevel.mitevel.Application

import android.os.Handler
import android.os.Looper
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Models.QA.QuestionModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Background sync (job 23): the shell's 10-second sync finds the question a tutor answered and brings it into My questions. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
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
    fun answeredQuestionIsSynced() {
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        post(client, "/api/v1/users/", "email" to "ada@example.com", "password" to "secret1")
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "What is a prime number?", "subject" to "Math")).getLong("id")
        backend.answerQuestion(questionId, "Tom", "A number with exactly two divisors.")

        // As the shell starts it (AbstractQaActivity.onUpdateNotRequired): the quick loop on the main thread's handler.
        val holder = SyncHandlerHolder()
        holder.handler = Handler(Looper.getMainLooper())
        holder.handler.post(SyncRunnable(holder, 0))
        val synced = waitFor { AppSession.userQuestions.filterIsInstance<QuestionModel>().firstOrNull { it.id == questionId && it.derivedQuestionStatus == "Answered" } }

        assertEquals("Answered", synced.derivedQuestionStatus)
        assertEquals("What is a prime number?", synced.title)
    }

    private fun post(client: OkHttpClient, path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder()
        fields.forEach { form.add(it.first, it.second) }
        client.newCall(Request.Builder().url(backend.url() + path).post(form.build()).build()).execute().use { return it.body!!.string() }
    }

    private fun <T> waitFor(found: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
