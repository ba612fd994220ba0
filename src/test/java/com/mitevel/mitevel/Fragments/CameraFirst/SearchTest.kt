package com.mitevel.mitevel.Fragments.CameraFirst

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.search.SearchService
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search: on the search tab's screen, a typed query finds the question the backend stores. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val backend = BackendRule()
    private lateinit var activity: CameraFirstMainActivity

    @Before
    fun setUp() {
        // MyApplication gave falcon the base URL before the stand-in ran; point falcon at it the app's way.
        Falcon.updateApiEnvironment(APIEnvironment(backend.backend.url()))
        val client = OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication())))
            .build()
        post(client, "/api/v1/users/", FormBody.Builder().add("email", "ada@example.com").add("password", "secret1"))
        post(client, "/api/v1/questions/", FormBody.Builder().add("question", "How does photosynthesis store energy?"))
        post(client, "/api/v1/questions/", FormBody.Builder().add("question", "What is a derivative?"))
    }

    @After
    fun tearDown() {
        SearchService.stopJobsAndClearAllState()
    }

    @Test
    fun searchFromTheSearchTabFindsTheStoredQuestion() {
        openSearchTab()
        search("photosynthesis energy")
        awaitUntil { texts().contains("How does photosynthesis store energy?") }

        assertTrue(!texts().contains("What is a derivative?"))
    }

    @Test
    fun aNewQueryShowsItsOwnResultFilters() {
        backend.backend.addDocument(4401, "Cell Biology Midterm Notes", "BIO 101", 3, 0)
        openSearchTab()

        search("derivative")
        awaitUntil { texts().contains("What is a derivative?") && texts().contains("Q&A") }
        // A second query finds only a document: its Notes filter shows, not the first query's Q&A.
        search("midterm notes")
        awaitUntil { texts().contains("Cell Biology Midterm Notes") && texts().contains("Notes") }
        assertTrue(texts().toString(), !texts().contains("Q&A"))
    }

    /** The launcher, then its bottom bar's search tab. */
    private fun openSearchTab() {
        activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.mainSearchFragment).performClick()
        idle()
    }

    /** Types the query into the search field and submits it from the keyboard. */
    private fun search(query: String) {
        val field = composeNodes().first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(query))
        idle()
        composeNodes().first { it.config.contains(SemanticsActions.OnImeAction) }
            .config[SemanticsActions.OnImeAction].action?.invoke()
    }

    private fun post(client: OkHttpClient, path: String, form: FormBody.Builder) {
        client.newCall(Request.Builder().url(backend.backend.url() + path).post(form.build()).build()).execute().close()
    }

    /** Unlike the shared idle(), advances the main looper's clock (the search's delays run on it). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun awaitUntil(done: () -> Boolean) {
        waitFor(times = 3000, pauseMillis = 10, advanceMillis = 50, message = { "timed out; the screen shows ${texts()}" }) { done().takeIf { it } }
    }

    /** The screen's Compose texts and those of its HtmlText views (TextViews inside the composition). */
    private fun texts(): List<String> = screenTexts() + textViews(activity.window.decorView)
}
