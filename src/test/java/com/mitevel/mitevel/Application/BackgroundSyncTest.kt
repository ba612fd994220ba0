package com.mitevel.mitevel.Application

import android.os.Handler
import android.os.Looper
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Background sync: the shell's 10-second sync brings the question a tutor answered into the app's store. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun answeredQuestionIsSynced() {
        backend.signIn()
        // Reusing RestClient's cookie jar sends the session that signIn left, so the question is
        // stored under that user.
        val asked = OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", "What is a prime number?").add("subject", "Math").build()).build()).execute().use { it.body!!.string() }
        val questionId = JSONObject(asked).getLong("id")
        backend.backend.answerQuestion(questionId, "Tom", "A number with exactly two divisors.")

        // As the shell starts it (AbstractQaActivity.onUpdateNotRequired): the quick loop on the main thread's handler.
        val holder = SyncHandlerHolder()
        holder.handler = Handler(Looper.getMainLooper())
        holder.handler.post(SyncRunnable(holder, 0))
        // Matching on the status as well as the id makes waitFor keep polling while the store
        // still holds an older, unanswered copy of the question.
        fun synced() = AppSession.userQuestions.filterIsInstance<QuestionModel>().firstOrNull { it.id == questionId && it.derivedQuestionStatus == "Answered" }
        val question = waitFor { synced() }
        assertEquals("Answered", question.derivedQuestionStatus)
        assertEquals("What is a prime number?", question.title)
    }
}
