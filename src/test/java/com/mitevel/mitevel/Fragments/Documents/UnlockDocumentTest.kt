/*
 * Opens DocumentActivity on a document the test backend holds and taps the preview's Unlock button
 * for two users, one holding a granted unlock and one holding none. With an unlock, it checks the
 * backend's user record, the count held in CurrentUser and the local rating component's
 * unlocked-content flag. With none, it expects BuySubscriptionActivity to start and nothing to be
 * unlocked. signIn fills CurrentUser's details before each activity is built.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import android.view.View
import app.dispatch2.RealmManager
import android.widget.TextView
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Unlock a document: on the document's preview the user taps Unlock; one of the user's unlocks is spent on it, and none is without a granted unlock. */
@RunWith(RobolectricTestRunner::class)
class UnlockDocumentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun tappingUnlockSpendsOneUnlockOnTheDocument() {
        // One unlock is granted, so spending it should leave zero.
        signIn("ada@example.com", unlocks = 1)
        val user = backend.backend.user("ada@example.com")
        backend.backend.addDocument(4242, "Cell Biology Midterm Notes", "BIO 101", 5, 2)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4242")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        // The wait ends only once the button shows with its text set, so the label check below
        // doesn't read an empty label while the preview loads.
        val unlock = waitFor(pauseMillis = 50) { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(activity.getString(R.string.unlock), unlock.text.toString())
        touch(unlock)

        // The backend records the unlock after the tap, asynchronously; waitFor fails after 200
        // rounds if it never does.
        waitFor(pauseMillis = 50) { user.unlockedDocuments[4242L] }
        assertEquals(0, user.unlocksRemaining)
        // CurrentUser's count is updated separately from the backend's, so it gets its own wait;
        // it is a Long here, hence 0L.
        waitFor(pauseMillis = 50) { CurrentUser.get().userInformation.unlocksRemaining.takeIf { it == 0L } }
        // The local Realm record must also mark document 4242 as unlocked.
        assertTrue(RealmManager.getInstance().ratingComponent!!.hasUnlockedContent(4242, "document"))
    }

    @Test
    fun userWithoutUnlocksIsSentToThePaywallAndNothingIsUnlocked() {
        // No unlocks are granted, so the tap has none to spend.
        signIn("bob@example.com", unlocks = 0)
        backend.backend.addDocument(4243, "Organic Chemistry Final Review", "CHEM 210", 4, 0)

        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4243")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        touch(waitFor(pauseMillis = 50) { activity.findViewById<View>(R.id.unlock_action_blue_cta).findViewById<TextView>(R.id.primary_blue_button).takeIf { it.isShown && it.text.isNotEmpty() } })

        // The first activity started after the tap must be the subscription paywall.
        assertEquals(BuySubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Neither the backend nor the local record may show document 4243 as unlocked.
        assertTrue(backend.backend.user("bob@example.com").unlockedDocuments.isEmpty())
        assertFalse(RealmManager.getInstance().ratingComponent!!.hasUnlockedContent(4243, "document"))
    }

    /** Signs up and in with this many unlocks: the session cookie goes into the app's cookie jar, the details into CurrentUser. */
    private fun signIn(email: String, unlocks: Int) {
        // signUp puts the session cookie in the app's cookie jar, so the userInfo call below runs
        // as this user.
        backend.signUp(email)
        // Unlocks are granted before userInfo is read, so CurrentUser starts with the granted
        // count.
        backend.backend.grantUnlocks(backend.backend.user(email).userId, unlocks)
        CurrentUser.get().userInformation = RestClient.get().userService.userInfo.execute().body()
    }
}
