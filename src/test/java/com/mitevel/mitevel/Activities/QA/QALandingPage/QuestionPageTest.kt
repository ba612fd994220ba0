package com.mitevel.mitevel.Activities.QA.QALandingPage

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Adapters.QA.QALandingPage.OtherAnswersAdapter
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.RatingObject
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import io.realm.RealmList
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Question page: a question asked and answered at the backend opens on its page with its title and subject; its share button sends a sentence with the page's link. */
@RunWith(RobolectricTestRunner::class)
class QuestionPageTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun askedQuestionOpensOnItsPage() {
        val questionId = askQuestion("What is the derivative of x squared?", "Calculus")
        backend.backend.answerQuestion(questionId, "Tom", "2x, by the power rule.")

        val activity = openPage(questionId)
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.findViewById<TextView>(R.id.tv_subject)?.text?.isNotEmpty() == true) break
            Thread.sleep(100)
        }

        assertEquals("What is the derivative of x squared?", activity.supportActionBar!!.title.toString())
        assertEquals("Calculus", activity.findViewById<TextView>(R.id.tv_subject).text.toString())

        touch(activity.findViewById<View>(R.id.action_share))
        assertEquals("Check out this question on Mitevel: https://www.studysite.example/tutors-problems/Calculus/$questionId/",
            shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A question no one has answered yet opens on its page too, and the page view is counted with the question it shows. */
    @Test
    fun unansweredQuestionsPageViewNamesTheQuestion() {
        val questionId = askQuestion("Is 91 a prime number?", "Algebra")

        val activity = openPage(questionId)
        waitFor(pauseMillis = 100) { activity.findViewById<TextView>(R.id.tv_subject)?.text?.takeIf { it.isNotEmpty() } }
        val viewed = waitFor { ShadowLog.getLogsForTag("AMPLITUDE").map { it.msg }.firstOrNull { it.startsWith("QA Page Viewed properties") } }

        assertEquals("Algebra", activity.findViewById<TextView>(R.id.tv_subject).text.toString())
        assertEquals(questionId.toString(), JSONObject(viewed.substringAfter(" properties")).optString("questionId"))
    }

    /** An other answer's row bound again (a refresh) keeps one gap between its comments, not one more each time. */
    @Test
    fun otherAnswerBoundAgainKeepsOneCommentGap() {
        val activity = openPage(askQuestion("Is 91 a prime number?", "Algebra"))
        val adapter = OtherAnswersAdapter(true, 1, null, null, null, null)
        adapter.setData(listOf(thread(1, "No, 91 = 7 * 13.", comments = listOf(thread(2, "Thanks!")))))
        val holder = adapter.createViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        repeat(2) { adapter.bindViewHolder(holder, 0) }

        assertEquals(1, holder.binding.layoutAnswerComments.rvComments.itemDecorationCount)
    }

    /** A row that showed an answer's step-by-step text, attachments and comments, bound again for an answer with none, hides each panel. */
    @Test
    fun otherAnswerRowReusedHidesWhatTheNewAnswerLacks() {
        val activity = openPage(askQuestion("Is 91 a prime number?", "Algebra"))
        val adapter = OtherAnswersAdapter(true, 1, null, null, null, null)
        val holder = adapter.createViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.setData(listOf(thread(1, "No, 91 = 7 * 13.", "Divide 91 by 7: 13.",
            listOf(AttachmentObject("https://example.com/a.png", "h1", 4, null, "work.png", "")),
            comments = listOf(thread(2, "Thanks!")))))
        adapter.bindViewHolder(holder, 0)
        adapter.setData(listOf(thread(3, "No, it has the factor 7.", attachments = emptyList(), comments = emptyList())))
        adapter.bindViewHolder(holder, 0)

        assertEquals(View.GONE, holder.binding.layoutStepBySetp.root.visibility)
        assertEquals(View.GONE, holder.binding.rvAnswerAttachments.visibility)
        assertEquals(View.GONE, holder.binding.layoutAnswerComments.root.visibility)
    }

    /** An answer stored for the page's copy keeps its ratings (the asker's helpful vote) when read back. */
    @Test
    fun storedAnswerKeepsItsRatings() {
        val rating = RatingObject(1, true, RealmList<Any?>(), null, 2)
        val thread = thread(2, "No, 91 = 7 * 13.", ratings = listOf(rating))

        assertEquals(listOf(rating), thread.toQAThreadDO().toQAThreadObject().ratings)
    }

    /** An other answer by Tom; what is not given it lacks. */
    private fun thread(id: Long, text: String, steps: String? = null, attachments: List<AttachmentObject>? = null,
                       ratings: List<RatingObject> = emptyList(), comments: List<QAThreadObject>? = null) =
        QAThreadObject(id, attachments, text, steps, "answer", "", ratings, "Tom", null, 0, 0, false,
            "2024-01-01T00:00:00Z", 2, text, null, null, comments)

    /** The question's page, opened on its id as the app opens it. */
    private fun openPage(questionId: Long): NewQAFullViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewQAFullViewActivity::class.java)
            .putExtra("questionId", questionId)
        return Robolectric.buildActivity(NewQAFullViewActivity::class.java, intent).setup().get()
    }

    /** A student signs up and asks a question; the question's id. */
    private fun askQuestion(text: String, subject: String): Long {
        val client = OkHttpClient()
        val signUp = client.newCall(Request.Builder().url(backend.backend.url() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", "ada@example.com").add("password", "secret1").build()).build()).execute()
        val cookie = signUp.header("Set-Cookie")!!.substringBefore(";")
        signUp.close()
        client.newCall(Request.Builder().url(backend.backend.url() + "/api/v1/questions/").header("Cookie", cookie)
            .post(FormBody.Builder().add("question", text).add("subject", subject).build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getLong("id")
        }
    }
}
