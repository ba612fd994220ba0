package com.mitevel.mitevel.Activities.QA

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.ui3.CKEditorJsBridge
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Revise a passed-back question: the screen shows the tutor's reason, and the revision reaches the backend and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class PassbackTest {
    @get:Rule val backend = BackendRule()
    private lateinit var screen: ActivityController<PassbackActivity>

    /** Closes the screen, so it leaves the event bus before the next test's screen joins it. */
    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
    }

    @Test
    fun passedBackQuestionIsRevised() {
        val (activity, questionId) = openPassedBackQuestion()
        assertEquals("Missing details", activity.issuesView.text.toString())
        assertEquals("Say between which bounds x is integrated.", activity.findViewById<TextView>(R.id.issues_description).text.toString())
        assertEquals("You have 3 attempts left to revise this question.", activity.attemptsView.text.toString())

        val editorPage = editorPage(activity)
        touch(activity.submitButton)
        editorPage.contentHasChanged()
        editorPage.onReceiveEditorState("<p>Integrate x from 0 to 2</p>", false, longArrayOf())
        // The stored revision closes the screen and hands its text back to the tutor chat
        waitFor { activity.isFinishing.takeIf { it } }

        assertEquals("<p>Integrate x from 0 to 2</p>", backend.backend.question(questionId)["text"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("<p>Integrate x from 0 to 2</p>", shadowOf(activity).resultIntent.getStringExtra("questionText"))
    }

    /** A question the user did not change is not sent again: the screen says there is nothing to submit. */
    @Test
    fun unchangedQuestionIsNotSent() {
        val (activity, questionId) = openPassedBackQuestion()

        touch(activity.submitButton)
        editorPage(activity).onReceiveEditorState("Integrate x", false, longArrayOf())
        idle()

        assertEquals(activity.getString(R.string.nothing_to_submit), activity.window.decorView.findViewById<TextView>(R.id.snackbar_text).text.toString())
        assertEquals("Integrate x", backend.backend.question(questionId)["text"])
    }

    /** A question opened right after leaving another whose issues were still loading shows its own issues and takes its own revision. */
    @Test
    fun questionOpenedWhileAnotherLoadsIsItsOwn() {
        backend.signIn()
        val first = passedBackQuestion("Integrate x", "Missing details", "Say between which bounds x is integrated.")
        val second = passedBackQuestion("Solve y", "Unclear question", "Say what y stands for.")
        // A slow server: it answers nothing until the user has left the first question and opened the second
        val serverBusy = CountDownLatch(1)
        val secondOpened = CountDownLatch(1)
        Thread { synchronized(backend.backend) { serverBusy.countDown(); secondOpened.await(5, TimeUnit.SECONDS) } }.start()
        serverBusy.await()
        val left = Robolectric.buildActivity(PassbackActivity::class.java, first).setup()
        left.get().onBackPressedDispatcher.onBackPressed()
        left.pause().stop().destroy()
        screen = Robolectric.buildActivity(PassbackActivity::class.java, second).setup()
        secondOpened.countDown()
        val activity = screen.get()
        waitFor { activity.issuesView.text.takeIf { it.isNotEmpty() } }
        assertEquals("Unclear question", activity.issuesView.text.toString())

        val editorPage = editorPage(activity)
        touch(activity.submitButton)
        editorPage.contentHasChanged()
        editorPage.onReceiveEditorState("<p>Solve y = 2y - 3</p>", false, longArrayOf())
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals("<p>Solve y = 2y - 3</p>", backend.backend.question(second.getParcelableExtra<QuestionModel>("question")!!.id)["text"])
        assertEquals("Integrate x", backend.backend.question(first.getParcelableExtra<QuestionModel>("question")!!.id)["text"])
    }

    /** Signs in, asks, has the tutor pass the question back, and opens it as the tutor chat's "Review issues" does. */
    private fun openPassedBackQuestion(): Pair<PassbackActivity, Long> {
        backend.signIn()
        val intent = passedBackQuestion("Integrate x", "Missing details", "Say between which bounds x is integrated.")
        val questionId = intent.getParcelableExtra<QuestionModel>("question")!!.id
        screen = Robolectric.buildActivity(PassbackActivity::class.java, intent).setup()
        val activity = screen.get()
        waitFor { activity.issuesView.text.takeIf { it.isNotEmpty() } }
        return activity to questionId
    }

    /** Asks [text], has the tutor pass it back for [reasonType], and gives the intent that opens it as the tutor chat's "Review issues" does. */
    private fun passedBackQuestion(text: String, reasonType: String, reason: String): Intent {
        val asked = OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", text).add("subject", "Math").build()).build()).execute().use { it.body!!.string() }
        val questionId = JSONObject(asked).getLong("id")
        backend.backend.passBack(questionId, reasonType, reason)

        val question = QuestionModel().apply { id = questionId; title = text }
        return Intent(RuntimeEnvironment.getApplication(), PassbackActivity::class.java).putExtra("question", question)
    }

    /** The editor page (JavaScript, which Robolectric does not run) answers through its bridge, as it does on a device. */
    private fun editorPage(activity: PassbackActivity): CKEditorJsBridge =
        (shadowOf(activity.ckEditorWebView).getJavascriptInterface("CHAndroid") as CKEditorJsBridge).also { it.editorIsReady(true) }
}
