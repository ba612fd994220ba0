/*
 * Exercises the SearchService singleton under Robolectric against the rule's backend. setUp
 * initializes Falcon signed out, then uses a separate OkHttp client to register a user and post
 * two questions, so searches have data to find. Each test starts a search and polls the service's
 * state flows until they settle. tearDown stops the service's jobs and clears its state, since
 * that state outlives a single test.
 */
package com.mitevel.falcon.search

import android.app.Application
import android.os.Looper
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.AppProperties
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.User
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Search: falcon's SearchService finds a question the backend stores, and suggests it as the query is typed.
 * AI answer: a question with no answer card gets the AI answer streamed as server-sent events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchServiceTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        Falcon.initialize(
            AppProperties("test"),
            User(oauthToken = null, isPremier = false, userId = 0, abTests = emptyMap()),
            APIEnvironment(backend.backend.url()),
            AcceptAllCookiesStorage(),
            RuntimeEnvironment.getApplication()
        )
        // The cookie jar keeps the session cookie from the registration response and sends it with
        // the question posts that follow.
        val client = OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication())))
            .build()
        // Registration runs first so its cookie is in the jar before the question posts.
        post(client, "/api/v1/users/", FormBody.Builder().add("email", "ada@example.com").add("password", "secret1"))
        post(client, "/api/v1/questions/", FormBody.Builder().add("question", "How does photosynthesis store energy?"))
        // A second, unrelated question lets the search test show that only the matching one is
        // returned.
        post(client, "/api/v1/questions/", FormBody.Builder().add("question", "What is a derivative?"))
    }

    @After
    fun tearDown() {
        // Without this, a job still running from one test could write results into the next test's
        // state flows.
        SearchService.stopJobsAndClearAllState()
    }

    @Test
    fun searchFindsTheStoredQuestion() {
        SearchService.beginSearch(SearchRequest("photosynthesis energy", null, SearchRequest.ContentType.All, null))
        // Waiting only for results would let the asserts run while requestInProgress may still be
        // true; the second condition holds them until it drops.
        awaitUntil { SearchService.results.value.isNotEmpty() && !SearchService.requestInProgress.value }

        assertEquals(listOf("How does photosynthesis store energy?"), SearchService.results.value.map { it.title })
        assertTrue(SearchService.allResultsLoaded.value)
        assertFalse(SearchService.errorGettingResults.value)
        assertEquals("photosynthesis energy", SearchService.recentSearches.value.first())
    }

    @Test
    fun aiAnswerIsStreamedForAQuestionWithoutAnswerCard() {
        val query = "How does photosynthesis store energy?"
        // Teaches the backend an AI answer for exactly this query text; the search and the
        // suggestions below use the same text.
        backend.backend.teachAiAnswer(query, "Plants keep it in glucose.")
        SearchService.beginSearch(SearchRequest(query, null, SearchRequest.ContentType.All, null))
        SearchService.getSuggestions(query)
        awaitUntil { SearchService.aiAnswerExplanationStreamComplete.value && SearchService.suggestions.value.isNotEmpty() }

        assertEquals(listOf(query), SearchService.suggestions.value.map { it.suggestion })
        assertEquals("Plants keep it in glucose.", SearchService.aiAnswerExplanation.value)
        assertEquals(RootViewState.Aica, SearchService.rootViewState.value)
    }

    @Test
    fun blankQueryStartsNoSearch() {
        SearchService.beginSearch(SearchRequest("   ", null, SearchRequest.ContentType.All, null))
        // A blank query gives no state change to wait for, so the main looper is driven for a
        // fixed second of time before checking that nothing started.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

        assertTrue(SearchService.results.value.isEmpty())
        assertFalse(SearchService.requestInProgress.value)
    }

    private fun post(client: OkHttpClient, path: String, form: FormBody.Builder) {
        // execute blocks until the backend answers; close releases the response without reading
        // its body.
        client.newCall(Request.Builder().url(backend.backend.url() + path).post(form.build()).build()).execute().close()
    }

    /** The service's scope runs on the main looper (its clock advanced here); the requests run on OkHttp's threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // The message lambda supplies the text reported if the condition never holds.
        waitFor(times = 3000, pauseMillis = 10, advanceMillis = 50, message = { "timed out" }) { done().takeIf { it } }
    }
}
