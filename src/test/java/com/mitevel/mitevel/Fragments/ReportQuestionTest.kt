/*
 * Reports a question from NewQAFullViewActivity, once as is and once after the activity is
 * recreated while the report sheet shows. reportQuestion creates the question over the API with
 * the signed-up client and opens its page. It then taps the flag, picks the first reason and
 * submits. Last, it checks the single report the backend holds. findReport searches nested
 * fragment managers for the sheet, and post sends form fields and returns the response body.
 */
package com.mitevel.mitevel.Fragments

import android.content.Intent
import com.mitevel.mitevel.waitFor
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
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

/** Report a question: from the question page's flag, the student picks a reason and the report reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ReportQuestionTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun reportedQuestionReachesTheBackend() = reportQuestion(turned = false)

    /** The screen turns while the sheet shows: the system makes the sheet anew, and its report still names the question. */
    @Test
    fun reportSheetKeepsItsQuestionWhenTheScreenTurns() = reportQuestion(turned = true)

    private fun reportQuestion(turned: Boolean) {
        val client = backend.signUp()
        // The !! fails the test at once if userInfo returns no body.
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        // The id in the returned JSON is the one the page opens and the report must name.
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "Copied exam question", "subject" to "History")).getLong("id")

        val intent = Intent(RuntimeEnvironment.getApplication(), NewQAFullViewActivity::class.java).putExtra("questionId", questionId)
        val page = Robolectric.buildActivity(NewQAFullViewActivity::class.java, intent).setup()
        val activity = page.get()
        // A non-empty subject shows the question has loaded before the flag is tapped.
        waitFor { activity.findViewById<android.widget.TextView>(R.id.tv_subject)?.text?.takeIf { it.isNotEmpty() } }
        touch(activity.findViewById<android.view.View>(R.id.ch_flag))
        // The sheet is first awaited in the original activity; when turned, recreate replaces the
        // activity, so the sheet is found again through page.get().
        waitFor { findReport(activity.supportFragmentManager.fragments) }
        if (turned) page.recreate()
        val report = waitFor { findReport(page.get().supportFragmentManager.fragments) }
        // The first reason of the sheet's list, then Submit
        touch(waitFor(advanceMillis = 50) { report.binding!!.elbReasons.getChildAt(0)?.findViewById<android.view.View>(R.id.rb_reason) })
        // Submit is the sheet's primary button, tapped after the first reason row's radio button.
        touch(report.binding!!.btnSubmit.primaryButton)
        // Waits for any report to arrive; single() below then fails if more than one came in.
        waitFor { backend.backend.reports().firstOrNull() }

        val sent = backend.backend.reports().single()
        assertEquals("question", sent.getValue("contentType"))
        assertEquals(questionId.toString(), sent.getValue("contentId"))
        // The first row of the reason list is expected to send "academic_integrity".
        assertEquals("academic_integrity", sent.getValue("primaryReason"))
    }

    /**
     * Depth-first over each fragment and then its children, returning the first
     * ReportContentFragment found, or null.
     */
    private fun findReport(fragments: List<Fragment>): ReportContentFragment? = fragments.firstNotNullOfOrNull {
        it as? ReportContentFragment ?: findReport(it.childFragmentManager.fragments)
    }

    private fun post(client: OkHttpClient, path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder()
        fields.forEach { form.add(it.first, it.second) }
        // use closes the response after its body is read; body!! fails if the response has none.
        client.newCall(Request.Builder().url(backend.backend.url() + path).post(form.build()).build()).execute().use { return it.body!!.string() }
    }
}
