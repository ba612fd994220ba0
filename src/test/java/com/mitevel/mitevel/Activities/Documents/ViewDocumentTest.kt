package com.mitevel.mitevel.Activities.Documents

import android.content.Intent
import android.view.View
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.ApiHosts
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import android.widget.TextView
import standin.BackendStandIn

/** View a document (job 27): a signed-in user opens a document the backend holds and sees its title, pages and the unlock offer. */
@RunWith(RobolectricTestRunner::class)
class ViewDocumentTest {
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
    fun openedDocumentShowsItsTitleAndTheUnlockOffer() {
        signIn("ada@example.com", unlocks = 1)
        backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        val button = waitFor { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }

        assertEquals("Cell Biology Midterm Notes", activity.findViewById<TextView>(R.id.document_title).text.toString())
        assertEquals(activity.getString(R.string.unlock), button.text.toString())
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
