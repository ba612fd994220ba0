package com.mitevel.mitevel.Activities.QA

import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import app.myquestions.QuestionViewHolder
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** My questions: the questions the signed-in user asked, and the ones they saved, are listed with their text. */
@RunWith(RobolectricTestRunner::class)
class MyQuestionsTest {
    @get:Rule val backend = BackendRule()
    private lateinit var screen: ActivityController<QuestionsLibraryActivity>

    /** Closes the screen, so it leaves the event bus before the next test's screen joins it. */
    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
    }

    @Test
    fun askedQuestionIsListed() {
        backend.signIn()
        ask("What is a prime number?")

        screen = Robolectric.buildActivity(QuestionsLibraryActivity::class.java).setup()
        val list = screen.get().supportFragmentManager.fragments.filterIsInstance<MyQuestionsFragment>().single().myQuestions
        val row = firstRow(list)

        assertEquals("What is a prime number?", row.findViewById<TextView>(R.id.question_time_parent_group).text.toString())
        assertEquals("Math", row.findViewById<TextView>(R.id.question_subject_name).text.toString())
    }

    /** A question the user paid for opens its tutor chat when tapped, not the payment screens. */
    @Test
    fun paidQuestionOpensItsChat() {
        backend.signIn()
        val questionId = ask("What is a prime number?")
        backend.backend.grantTutorQuestions(backend.backend.user("ada@example.com").userId, 1)
        listOf("start-question-workflow", "pay").forEach { post("/api/v1/questions/$questionId/$it/") }

        screen = Robolectric.buildActivity(QuestionsLibraryActivity::class.java).setup()
        // The list first shows the session's copy, which a sync may have taken before the payment; the fetch replaces it.
        val list = screen.get().supportFragmentManager.fragments.filterIsInstance<MyQuestionsFragment>().single().myQuestions
        touch(firstRow(list) { (list.getChildViewHolder(list.getChildAt(0)) as QuestionViewHolder).question.deposited == 1 })

        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(StudentTutorInteractionActivity::class.java.name, opened.component!!.className)
        assertEquals(questionId, opened.getParcelableExtra<QuestionModel>("question")!!.id)
    }

    /** The saved tab lists a question the user unlocked (another student's). */
    @Test
    fun savedQuestionIsListed() {
        backend.signIn("bob@example.com", "secret2")
        val questionId = ask("Why is the sky blue?")
        backend.signIn()
        backend.backend.grantUnlocks(backend.backend.user("ada@example.com").userId, 1)
        RestClient.get().userService.unlockQuestion(questionId.toString()).execute()

        screen = Robolectric.buildActivity(QuestionsLibraryActivity::class.java).setup()
        screen.get().viewPager!!.currentItem = 1
        val saved = screen.get().supportFragmentManager.fragments.filterIsInstance<SavedQuestionsFragment>().single()
        // Read once the list's end is reached (the next page came back empty, which must not empty the list).
        val row = firstRow(saved.requireView().findViewById<ListView>(R.id.my_questions)) { saved.loading }

        assertEquals("Why is the sky blue?", row.findViewById<TextView>(R.id.question_title).text.toString())
    }

    /** Asks as the signed-in user, through the app's session; gives the question's id. */
    private fun ask(text: String): Long =
        OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", text).add("subject", "Math").build()).build()).execute().use { JSONObject(it.body!!.string()).getLong("id") }

    private fun post(path: String) =
        OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + path)
            .post(FormBody.Builder().build()).build()).execute().close()

    /** The list lays its rows out on a frame, which comes as the looper's clock moves on. */
    private fun firstRow(list: ViewGroup, settled: () -> Boolean = { true }): android.view.View =
        waitFor(times = 1500, pauseMillis = 10, advanceMillis = 50) { list.getChildAt(0)?.takeIf { settled() } }
}
