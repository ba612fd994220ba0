package com.mitevel.mitevel.Activities.QA

import android.content.Intent
import android.widget.TextView
import app.ui3.CKEditorJsBridge
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.idle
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

/** Revise a passed-back question (job 21): the screen shows the tutor's reason, and the revision reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class PassbackTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun passedBackQuestionIsRevised() {
        backend.signIn()
        val asked = OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", "Integrate x").add("subject", "Math").build()).build()).execute().use { it.body!!.string() }
        val questionId = JSONObject(asked).getLong("id")
        backend.backend.passBack(questionId, "Missing details", "Say between which bounds x is integrated.")

        // As the tutor chat's "Review issues" opens it: with the question.
        val question = QuestionModel().apply { id = questionId; title = "Integrate x" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PassbackActivity::class.java).putExtra("question", question)
        val activity = Robolectric.buildActivity(PassbackActivity::class.java, intent).setup().get()
        repeat(100) { if (activity.issuesView.text.isEmpty()) idle(1) }
        assertEquals("Missing details", activity.issuesView.text.toString())
        assertEquals("Say between which bounds x is integrated.", activity.findViewById<TextView>(R.id.issues_description).text.toString())

        // The editor page (JavaScript, which Robolectric does not run) answers through its bridge, as it does on a device.
        val editorPage = shadowOf(activity.ckEditorWebView).getJavascriptInterface("CHAndroid") as CKEditorJsBridge
        editorPage.editorIsReady(true)
        activity.submitButton.performClick()
        editorPage.contentHasChanged()
        editorPage.onReceiveEditorState("<p>Integrate x from 0 to 2</p>", false, longArrayOf())
        repeat(100) { if (backend.backend.question(questionId)["text"] == "Integrate x") idle(1) }

        assertEquals("<p>Integrate x from 0 to 2</p>", backend.backend.question(questionId)["text"])
    }
}
