/*
 * Opens DocumentActivity by document id against a seeded backend and checks two views: the preview
 * with its unlock button, and the details tab. Each test signs up, seeds document 4242 and builds
 * the activity from an intent. It then polls until the wanted view is shown with non-empty text,
 * because the content loads asynchronously and the assertions would otherwise read empty views.
 */
package com.mitevel.mitevel.Activities.Documents

import android.content.Intent
import com.mitevel.mitevel.waitFor
import android.view.View
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.widget.TextView

/** View a document: a signed-in user opens a document the backend holds and sees its title, pages and the unlock offer. */
@RunWith(RobolectricTestRunner::class)
class ViewDocumentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun openedDocumentShowsItsTitleAndTheUnlockOffer() {
        backend.signUp()
        backend.backend.grantUnlocks(backend.backend.user("ada@example.com").userId, 1)
        // The profile is refetched after the grant on the line before, so CurrentUser holds a
        // profile that includes the one granted unlock when the activity reads it.
        CurrentUser.get().userInformation = RestClient.get().userService.userInfo.execute().body()
        backend.backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)

        // The id is passed as the string "4242", although addDocument took it as a number.
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        // The button sits inside the included CTA layout, and its text stays empty until loading
        // finishes.
        val button = waitFor(pauseMillis = 50) { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }

        assertEquals("Cell Biology Midterm Notes", activity.findViewById<TextView>(R.id.document_title).text.toString())
        assertEquals(activity.getString(R.string.unlock), button.text.toString())
    }

    @Test
    fun detailsTabOfADocumentOpenedByItsIdShowsTheDocument() {
        backend.signUp()
        backend.backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        // The tab at index 1 is the details tab; it is touched through its view as a user would
        // tap it.
        touch(activity.binding!!.tabDocumentPreview.getTabAt(1)!!.view)
        // The ?. is there because the details title view may not be in the hierarchy yet when the
        // first polls run.
        val title = waitFor(pauseMillis = 50) { activity.findViewById<TextView>(R.id.doc_details_document_title)?.takeIf { it.isShown && it.text.isNotEmpty() } }

        assertEquals("Cell Biology Midterm Notes", title.text.toString())
    }
}
