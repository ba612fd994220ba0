package com.mitevel.mitevel.Activities.QA

import android.content.Intent
import androidx.core.view.allViews
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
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

/** Cancel a question: the asker opens the cancel screen from the tutor chat's overflow menu, picks a reason, the backend cancels the question and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CancelQuestionTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun askerCancelsWithAReason() {
        // Asked as TagQuestionFragment asks, paid, and opened in the tutor chat with the intent My questions builds
        val question = backend.askPaidQuestion("Is 91 prime?", sentToTutors = false)
        val questionId = question.questionId
        val chat = Robolectric.buildActivity(StudentTutorInteractionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StudentTutorInteractionActivity::class.java).putExtra("question", question)).setup().get()

        // The chat's overflow menu shows one row, Cancel question; tapping it opens the cancel screen
        touch(chat.window.decorView.allViews.single { it.contentDescription?.toString() == chat.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) })
        val rows = waitFor { WindowManagerGlobal.getInstance().windowViews.last().allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.toList().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Cancel question"), rows.map { it.text.toString() })
        touch(rows.single())
        // The menu's list clicks the row once its pressed state has shown, a moment later
        val intent = waitFor(advanceMillis = 50) { shadowOf(chat).nextStartedActivity }
        assertEquals(SelectQAOptionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SelectQAOptionActivity::class.java, intent).setup().get()
        // The user picks the reason by its label
        val reason = activity.radioButtons.single { it.isShown && it.text.toString() == "I found the answer elsewhere" }
        touch(reason)
        touch(activity.findViewById<android.view.View>(R.id.actionButton))
        waitFor { activity.isFinishing.takeIf { it } }

        assertEquals("I found the answer elsewhere", backend.backend.cancelReason(questionId))
    }

    /** Flag mode (the question page's flag, with the question's first thread) shows its own reasons; the chosen one reaches the stand-in as a moderation flag. */
    @Test
    fun askerFlagsTheQuestionWithAReason() {
        val client = backend.signUp()
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "Is 91 prime?", "subject" to "Math")).getLong("id")

        val intent = Intent(RuntimeEnvironment.getApplication(), SelectQAOptionActivity::class.java).putExtra("questionId", questionId)
            .putExtra("THREAD", QAThread().apply { setThreadId(questionId) }).putExtra("mode", 1)
        val activity = Robolectric.buildActivity(SelectQAOptionActivity::class.java, intent).setup().get()
        touch(activity.radioButtons.single { it.isShown && it.text.toString() == "Spam or advertising" })
        touch(activity.findViewById<android.view.View>(R.id.actionButton))
        val flag = waitFor { backend.backend.reports().lastOrNull() }

        assertEquals("question", flag["contentType"])
        assertEquals("Spam or advertising", flag["primaryReason"])
    }

    private fun post(client: OkHttpClient, path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder()
        fields.forEach { form.add(it.first, it.second) }
        client.newCall(Request.Builder().url(backend.backend.url() + path).post(form.build()).build()).execute().use { return it.body!!.string() }
    }
}
