package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ListView
import android.widget.TextView
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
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
import standin.BackendStandIn

/** Library (job 31): the documents a signed-in user unlocked are listed on the first tab of My Documents (the "my-unlocks" link). */
@RunWith(RobolectricTestRunner::class)
class SavedDocumentsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun unlockedDocumentIsListed() {
        val unlock = signIn("ada@example.com")
        backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)
        backend.grantUnlocks(backend.user("ada@example.com").userId, 1)
        unlock.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/unlocks/content/document/id/4242/")
            .post(FormBody.Builder().build()).build()).execute().close()

        val intent = Intent(RuntimeEnvironment.getApplication(), MyDocumentsActivity::class.java).putExtra("tabIndex", 0)
        val activity = Robolectric.buildActivity(MyDocumentsActivity::class.java, intent).setup().get()
        val saved = activity.pagerAdapter.firstFragment as SavedDocumentsFragment
        val title = waitFor {
            val list = saved.view?.findViewById<ListView>(R.id.documents_list)
            list?.adapter?.takeIf { it.count > 0 }?.getView(0, null, list)?.findViewById<TextView>(R.id.document_title)
        }

        assertEquals("Cell Biology Midterm Notes", title.text.toString())
    }

    /** Signs up and in through the backend: the session cookie goes into the app's cookie store, the details into CurrentUser; the signed-in client is returned. */
    private fun signIn(email: String): OkHttpClient {
        val session = mutableListOf<Cookie>()
        val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { session.addAll(cookies) }
            override fun loadForRequest(url: HttpUrl): List<Cookie> = session
        }).build()
        client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", email).add("password", "secret1").build()).build()).execute().close()
        val details = client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/details/").build()).execute().use { it.body!!.string() }
        CurrentUser.get().userInformation = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(details, UserInfo::class.java)
        SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()).saveAll(session.map {
            Cookie.Builder().name(it.name).value(it.value).hostOnlyDomain(it.domain).path(it.path).expiresAt(Long.MAX_VALUE).build()
        })
        return client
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
