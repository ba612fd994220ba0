package com.mitevel.mitevel.Activities.QA

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.CurrentUser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** My questions (job 22): the questions the signed-in student asked are listed on the first tab. */
@RunWith(RobolectricTestRunner::class)
class MyQuestionsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        // UserPrefs keeps the preferences of the first application the JVM made; this test's application is a new one.
        prefs.UserPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun askedQuestionIsListed() {
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        post(client, "/api/v1/users/", "email" to "ada@example.com", "password" to "secret1")
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        post(client, "/api/v1/questions/", "question" to "Why is the sky blue?", "subject" to "Physics")

        val activity = Robolectric.buildActivity(QuestionsLibraryActivity::class.java).setup().get()

        assertNotNull(waitFor { findText(activity.window.decorView, "Why is the sky blue?") })
    }

    private fun post(client: OkHttpClient, path: String, vararg fields: Pair<String, String>) {
        val form = FormBody.Builder()
        fields.forEach { form.add(it.first, it.second) }
        client.newCall(Request.Builder().url(backend.url() + path).post(form.build()).build()).execute().close()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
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
