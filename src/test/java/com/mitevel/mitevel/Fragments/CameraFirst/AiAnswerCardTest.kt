package com.mitevel.mitevel.Fragments.CameraFirst

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.search.SearchService
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** AI answer card: a premier user's questions on the search tab, one after the other, get their answers streamed from the stand-in, and the user rates the second. */
@RunWith(RobolectricTestRunner::class)
class AiAnswerCardTest {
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
        post(client, "/api/v1/questions/", FormBody.Builder().add("question", "Why is the sky blue?"))
    }

    @After
    fun tearDown() {
        SearchService.stopJobsAndClearAllState()
    }

    @Test
    fun aiAnswerIsStreamedOntoTheCardAndRated() {
        val question = "Why is the sky blue?"
        backend.backend.teachAiAnswer(question, "Air scatters blue light most.")
        // A question the stand-in stores nothing for, searched first (the screen shows no result, and no card)
        backend.backend.teachAiAnswer("How far away is the Moon?", "About 384,400 km on average.")
        // A premier user, as after signing in: the answer card shows unlocked.
        CurrentUser.get().userInformation = UserInfo().apply { username = "ada"; unlocksRemaining = 0L; profilePhoto = ""; setPremier(true) }
        // The launcher, then its bottom bar's search tab.
        activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.mainSearchFragment).performClick()
        idle()

        search("How far away is the Moon?")
        awaitUntil { texts().contains(activity.getString(R.string.no_result_found)) }
        settle()
        // Then, right after, the stored question: its answer shows once, also after its question check (300 ms after
        // the typing) has come back.
        search(question)
        awaitUntil { texts().contains("Air scatters blue light most.") }
        settle()
        assertEquals(listOf("Air scatters blue light most."), texts().filter { "Air scatters" in it })

        // The thumbs-up is the first clickable after the answer.
        val afterAnswer = composeNodes().dropWhile { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } != listOf("Air scatters blue light most.") }
        afterAnswer.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action?.invoke()
        awaitUntil { backend.backend.answerCardRatings().isNotEmpty() }
        assertEquals("openai_answer_card", backend.backend.answerCardRatings()[0]["card"])
        assertEquals("like", backend.backend.answerCardRatings()[0]["rating"])
    }

    /** Types [query] into the search field and searches it from the keyboard. */
    private fun search(query: String) {
        composeNodes().first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(query))
        idle()
        composeNodes().first { it.config.contains(SemanticsActions.OnImeAction) }
            .config[SemanticsActions.OnImeAction].action?.invoke()
    }

    private fun post(client: OkHttpClient, path: String, form: FormBody.Builder) {
        client.newCall(Request.Builder().url(backend.backend.url() + path).post(form.build()).build()).execute().close()
    }

    /** Unlike the shared idle(), advances the main looper's clock (the search's delays run on it). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Lets a second of the looper's clock pass, with the stand-in's answers coming in meanwhile. */
    private fun settle() = repeat(20) { idle(); Thread.sleep(25) }

    private fun awaitUntil(done: () -> Boolean) {
        waitFor(times = 3000, pauseMillis = 10, advanceMillis = 50, message = { "timed out; the screen shows ${texts()}" }) { done().takeIf { it } }
    }

    /** The screen's Compose texts and those of its HtmlText views (TextViews inside the composition). */
    private fun texts(): List<String> = screenTexts() + textViews(activity.window.decorView)
}
