/*
 * Checks the start-up modal flow under Robolectric against the rule's backend, plus three
 * text-formatting helpers. setUp first initializes Falcon as signed in, then registers a user
 * through API.post, so every test begins with a signed-in account. The modal tests ask
 * StartUpModal.modalToShow and report a user action with userActionPerformed. They then either
 * poll until the modal is gone or drive the main looper for a fixed time before asking again.
 */
package com.mitevel.falcon

import android.app.Application
import android.os.Looper
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * Terms modal: a signed-in user is shown the published agreement until it is accepted; closing it
 * only counts as viewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartUpModalTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        signIn(loggedIn = true)
        runBlocking {
            API.post("/api/v1/users/", TextContent("""{"email":"ada@example.com","password":"secret1"}""", ContentType.Application.Json))
        }
    }

    @Test
    fun termsShownUntilAccepted() {
        val modal = runBlocking { StartUpModal.modalToShow() }
        assertTrue(modal is StartUpModal.TermsOfService)
        // assertTrue gives no smart cast, so the cast is spelled out; after it, modal is treated
        // as TermsOfService on the next line.
        assertEquals(1L, (modal as StartUpModal.TermsOfService).agreementId)
        assertTrue(modal.shouldEnforce)

        StartUpModal.userActionPerformed(modal, StartUpModal.UserAction.Primary)
        // Accepting finishes asynchronously, so the test polls until modalToShow answers None
        // rather than checking once.
        awaitUntil { runBlocking { StartUpModal.modalToShow() } == StartUpModal.None }
    }

    @Test
    fun closingOnlyCountsAsViewed() {
        val modal = runBlocking { StartUpModal.modalToShow() }
        assertTrue(modal is StartUpModal.TermsOfService)
        StartUpModal.userActionPerformed(modal, StartUpModal.UserAction.Close)
        // Closing leaves the answer unchanged, so there is nothing to poll for: 20 rounds of 50 ms
        // give the main looper one second of time, with 10 ms real sleeps, before the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

        assertEquals(modal, runBlocking { StartUpModal.modalToShow() })
    }

    @Test
    fun loggedOutUserGetsNoModal() {
        // Re-initializes Falcon with a null token, replacing the signed-in state that setUp left.
        signIn(loggedIn = false)
        assertEquals(StartUpModal.None, runBlocking { StartUpModal.modalToShow() })
    }

    /** Text before a line break stays when a bold run or a link follows on a later line. */
    @Test
    fun textBeforeALineBreakIsKept() {
        // The input splits into three runs: the plain text up to the bold tag with its newline
        // included, the bolded date, and the trailing period.
        assertEquals(listOf(BoldedText("Notice:\nOn "), BoldedText("August 29", true), BoldedText(".")),
            "Notice:\nOn <b>August 29</b>.".toBoldedTextList())
        assertEquals(listOf(TextAndURL("Please agree\nto our "), TextAndURL("Terms", url = "https://x.example/terms")),
            "Please agree\nto our <a href=\"https://x.example/terms\">Terms</a>".toTextAndURLList())
    }

    /** Asterisks inside a code span or block stay as they are. */
    @Test
    fun asterisksInCodeAreKept() {
        assertEquals("<code>2*3*4</code> is <i>24</i>", "`2*3*4` is *24*".gfmToHtml())
        assertEquals("<code>a**b**c</code>", "```a**b**c```".gfmToHtml())
    }

    private fun signIn(loggedIn: Boolean) {
        Falcon.initialize(
            AppProperties("test"),
            User(oauthToken = if (loggedIn) "token" else null, isPremier = false, userId = 0, abTests = emptyMap()),
            APIEnvironment(backend.backend.url()),
            AcceptAllCookiesStorage(),
            RuntimeEnvironment.getApplication()
        )
    }

    /** The accept request runs on falcon's main-looper scope; the looper's clock is advanced here. */
    private fun awaitUntil(done: () -> Boolean) {
        // takeIf turns false into null, so waitFor keeps trying until done returns true.
        waitFor(times = 1000, pauseMillis = 10, advanceMillis = 50) { done().takeIf { it } }
    }
}
