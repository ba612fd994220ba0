package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import android.view.View
import app.dispatch2.RealmManager
import android.widget.TextView
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Unlock a document (job 28): on the document's preview the user taps Unlock; one of the user's unlocks is spent on it, and none is without a granted unlock. */
@RunWith(RobolectricTestRunner::class)
class UnlockDocumentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun tappingUnlockSpendsOneUnlockOnTheDocument() {
        signIn("ada@example.com", unlocks = 1)
        val user = backend.user("ada@example.com")
        backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        val unlock = waitFor { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(activity.getString(R.string.unlock), unlock.text.toString())
        unlock.performClick()

        waitFor { user.unlockedDocuments[4242L] }
        assertEquals(0, user.unlocksRemaining)
        waitFor { CurrentUser.get().userInformation.unlocksRemaining.takeIf { it == 0L } }
        assertTrue(RealmManager.getInstance().ratingComponent!!.hasUnlockedContent(4242, "document"))
    }

    @Test
    fun userWithoutUnlocksIsSentToThePaywallAndNothingIsUnlocked() {
        signIn("bob@example.com", unlocks = 0)
        backend.addDocument(4243, "Organic Chemistry Final Review", "CHEM 210", 4, 0)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4243")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }
            .performClick()

        assertEquals(BuySubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(backend.user("bob@example.com").unlockedDocuments.isEmpty())
        assertFalse(RealmManager.getInstance().ratingComponent!!.hasUnlockedContent(4243, "document"))
    }

    /** Signs up and in through the backend with this many unlocks: the session cookie goes into the app's cookie store, the details into CurrentUser. */
    private fun signIn(email: String, unlocks: Int) {
        val session = mutableListOf<Cookie>()
        val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { session.addAll(cookies) }
            override fun loadForRequest(url: HttpUrl): List<Cookie> = session
        }).build()
        client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", email).add("password", "secret1").build()).build()).execute().close()
        backend.grantUnlocks(backend.user(email).userId, unlocks)
        val details = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/details/").build()).execute().use { it.body!!.string() }
        CurrentUser.get().userInformation = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(details, UserInfo::class.java)
        SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()).saveAll(session.map {
            Cookie.Builder().name(it.name).value(it.value).hostOnlyDomain(it.domain).path(it.path).expiresAt(Long.MAX_VALUE).build()
        })
    }

    /** Lets the main looper and the app's background calls run until the value shows up (10 s at most). */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("Nothing showed up in time")
    }
}
