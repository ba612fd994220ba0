package com.mitevel.mitevel.Activities.QA

import android.content.Intent
import android.widget.TextView
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.R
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

/** Revise a passed-back question (job 21): the asker opens the passback and sees the moderator's issue and the attempts left. */
@RunWith(RobolectricTestRunner::class)
class PassbackTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        org.robolectric.shadows.ShadowLog.stream = System.out //DBG
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun moderatorsIssueIsShown() {
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        post(client, "/api/v1/users/", "email" to "ada@example.com", "password" to "secret1")
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        val questionId = JSONObject(post(client, "/api/v1/questions/", "question" to "How fast does it fall?", "subject" to "Physics")).getLong("id")
        backend.passBack(questionId, "Missing information", "Say from what height it falls")

        val intent = Intent(RuntimeEnvironment.getApplication(), PassbackActivity::class.java).putExtra("questionId", questionId.toString())
        val activity = Robolectric.buildActivity(PassbackActivity::class.java, intent).setup().get()
        val issues = activity.findViewById<TextView>(R.id.issues_view)
        waitFor { issues.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("Missing information", issues.text.toString())
        assertEquals("You have 3 attempts left to revise this question.", activity.findViewById<TextView>(R.id.attempts_view).text.toString())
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
