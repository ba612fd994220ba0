/*
 * Checks the My Documents library in two ways. One test unlocks a document over the API with the
 * signed-up user's client, then reads the first row of the saved list on tab 0. The other checks
 * that CurrentUser gives back the sync time stored for the saved folder (-2) as its modified-since
 * value.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import com.mitevel.mitevel.startContentProviders
import com.mitevel.mitevel.waitFor
import android.widget.ListView
import android.widget.TextView
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Library: the documents a signed-in user unlocked are listed on the first tab of My Documents (the "my-unlocks" link). */
@RunWith(RobolectricTestRunner::class)
class SavedDocumentsTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = startContentProviders()

    @Test
    fun unlockedDocumentIsListed() {
        val unlock = backend.signUp()
        // The user's details are fetched with the session cookie that signUp stored and put into
        // CurrentUser before the activity is built.
        CurrentUser.get().userInformation = RestClient.get().userService.userInfo.execute().body()
        backend.backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)
        // One unlock is granted so that the POST below has one to spend on document 4242.
        backend.backend.grantUnlocks(backend.backend.user("ada@example.com").userId, 1)
        // The unlock goes straight through the API with the signUp client; the empty form body
        // makes it a POST, and close releases the response.
        unlock.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/unlocks/content/document/id/4242/")
            .post(FormBody.Builder().build()).build()).execute().close()

        val intent = Intent(RuntimeEnvironment.getApplication(), MyDocumentsActivity::class.java).putExtra("tabIndex", 0)
        val activity = Robolectric.buildActivity(MyDocumentsActivity::class.java, intent).setup().get()
        // tabIndex 0 selects the pager's first tab, whose fragment is cast to
        // SavedDocumentsFragment.
        val saved = activity.pagerAdapter.firstFragment as SavedDocumentsFragment
        val title = waitFor(pauseMillis = 50) {
            val list = saved.view?.findViewById<ListView>(R.id.documents_list)
            // The first row is built directly with getView, so its title is read without waiting
            // for the ListView to lay out rows; the wait continues while the view, list or adapter
            // is missing or the adapter is empty.
            list?.adapter?.takeIf { it.count > 0 }?.getView(0, null, list)?.findViewById<TextView>(R.id.document_title)
        }

        assertEquals("Cell Biology Midterm Notes", title.text.toString())
    }

    /** The saved folder (-2) keeps its sync time in preferences, as its list's sync stores it; its modified-since reads that time. */
    @Test
    fun savedFolderModifiedSinceIsItsSyncTime() {
        // Stores 1_700_000_000_000 ms as the sync time of folder -2 for the "document" kind.
        CurrentUser.get().setTimeOfLastUpdate(-2, 1_700_000_000_000L, "document")

        // The expected text comes from the same TimeUtils formatter, so the test checks that the
        // stored milliseconds come back through the formatter rather than matching a fixed string.
        assertEquals(TimeUtils.getFormattedDate(1_700_000_000_000L), CurrentUser.get().getModifiedSinceForCourse(-2, "document"))
    }
}
