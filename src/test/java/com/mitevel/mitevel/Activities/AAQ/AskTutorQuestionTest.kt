package com.mitevel.mitevel.Activities.AAQ

import com.mitevel.mitevel.startedForResult
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.askTutorFromHome
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment
import com.mitevel.mitevel.Fragments.AAQ.TagQuestionFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** Ask a tutor question: from home's tutor mode and from the AskQuestionActivity form, with the subject, school and course picked on their screens; the backend stand-in stores the question and finds it again. */
@RunWith(RobolectricTestRunner::class)
class AskTutorQuestionTest {
    @get:Rule val backend = BackendRule()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        client = backend.signIn()
        backend.backend.addSubject("Mathematics", "Calculus", 12, "Derivatives")
        backend.backend.addSchool(7, "Lovelace College")
        backend.backend.addCourse(33, "MATH 101")
    }

    /** Runs what the screens left on the main looper for later (a snackbar's show and hide), which would otherwise run in the next test's set-up. */
    @After
    fun tearDown() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    @Test
    fun submittedQuestionIsStoredAndFoundAgain() {
        // Opened as the app opens it: the tutor chat's rating page, "Ask new question" (AnswerRatingDetailsFragment).
        val activity = openForm().get()
        val form = activity.supportFragmentManager.findFragmentByTag(AskQuestionFormFragment.LOG_TAG)!!
        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("What is the derivative of x squared?")
        touch(form.requireView().findViewById<Button>(R.id.primary_button))

        // The subject, school and course are picked on their screens, each opened from the tag screen.
        val tags = activity.supportFragmentManager.findFragmentByTag(TagQuestionFragment.LOG_TAG)!!
        touch(tags.requireView().findViewById<View>(R.id.choose_subject_container))
        pick(activity, R.id.subjects_recycler_view, "Mathematics")
        pick(activity, R.id.subjects_family_recycler_view, "Derivatives")
        touch(tags.requireView().findViewById<View>(R.id.choose_school_container))
        activity.findViewById<EditText>(R.id.school_input).setText("lovelace")
        pick(activity, R.id.school_results_recyclerview, "Lovelace College")
        touch(tags.requireView().findViewById<View>(R.id.choose_course_container))
        activity.findViewById<EditText>(R.id.course_input).setText("math")
        pick(activity, R.id.course_results_recyclerview, "MATH 101")
        val submit = tags.requireView().findViewById<Button>(R.id.primary_button)
        assertEquals("Derivatives", tags.requireView().findViewById<TextView>(R.id.subject_text).text.toString())
        assertTrue(submit.isEnabled)
        touch(submit)

        val asked = waitFor { CurrentUser.get().mostRecentlyUpdatedQuestions.firstOrNull() }
        val stored = backend.backend.question(asked.questionId)
        assertEquals("What is the derivative of x squared?", stored["text"])
        assertEquals(backend.backend.user("ada@example.com").userId, stored["userId"])
        assertEquals("12", stored["subject"])
    }

    /** From the launcher's home (tutor mode): the question with its subject, school and course picked in the tag screen's sheets is stored; with no tutor question left the paywall follows. */
    @Test
    fun taggedQuestionFromHomeIsSubmitted() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()

        askTutorFromHome(activity, "What is the derivative of x squared?", listOf("Mathematics", "Derivatives"), "lovelace" to "Lovelace College", "math" to "MATH 101")

        val paywall = startedForResult(activity, BuyPremierActivity::class.java)
        assertEquals("question", paywall.intent.getStringExtra("trigger"))
        // The user's questions as the backend lists them: the one asked, in its subject's category.
        val mine = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/questions/").build()).execute().use { it.body!!.string() }
        val stored = backend.backend.question(Regex("\"question_id\":(\\d+)").find(mine)!!.groupValues[1].toLong())
        assertEquals("What is the derivative of x squared?", stored["text"])
        assertEquals("12", stored["subject"])
    }

    /** The form turned with the device stays one screen: back then closes it, as it does before the turn. */
    @Test
    fun turnedFormClosesOnBack() {
        val controller = openForm()
        controller.recreate()
        ShadowLooper.idleMainLooper()

        controller.get().onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().isFinishing)
    }

    /** The success screen after a submit colours the wait time after the verb, also for a subject whose name holds "is" (History). */
    @Test
    fun successScreenColoursTheWaitTime() {
        val activity = openForm().get()
        // As the tag screen's submit ends (BaseAAQFragment.showSuccessScreen): the subject's name and the answer wait
        activity.showSuccessScreen("History", 5L)
        ShadowLooper.idleMainLooper()

        val line = waitFor { activity.findViewById<TextView>(R.id.avg_wait_time)?.text as? android.text.Spanned }
        val start = line.getSpanStart(line.getSpans(0, line.length, android.text.style.ForegroundColorSpan::class.java).single())
        assertEquals(line.toString().substringAfter("History is").trim(), line.substring(start).trim())
    }

    /** The ask form as the tutor chat's rating page opens it ("Ask new question"), once it has settled. */
    private fun openForm(): ActivityController<AskQuestionActivity> {
        val controller = Robolectric.buildActivity(AskQuestionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java).putExtra("Source", "STI Rating Page")).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** Taps the row showing [text] in the list [listId] once the backend's answer has filled it, then lets the screen change. */
    private fun pick(activity: AskQuestionActivity, listId: Int, text: String) {
        touch(waitFor(message = { "no row '$text'" }) {
            activity.findViewById<RecyclerView>(listId)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in textViews(it).joinToString(" ") } }
        })
    }

    @Test
    fun questionUnderTenCharactersCannotGoOn() {
        val activity = openForm().get()
        val form = activity.supportFragmentManager.findFragmentByTag(AskQuestionFormFragment.LOG_TAG)!!
        val next = form.requireView().findViewById<Button>(R.id.primary_button)
        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("x + 1 = ?")
        // Nine characters: the Next button stays disabled (a disabled view takes no tap)
        assertFalse(next.isEnabled || next.isClickable)

        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("x + 1 = 3?")
        assertTrue(next.isEnabled)
    }

    /** A question filed in the library (QuestionModel's record) keeps its subject's category. */
    @Test
    fun filedQuestionKeepsItsCategory() {
        val question = QuestionModel().apply { id = 5; askedDate = Date(); categoryId = 12 }

        assertEquals(12L, question.toQuestionDO().categoryId)
    }
}
