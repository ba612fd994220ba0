/*
 * Signs in, opens the launcher on its account tab and taps the feedback option. It then checks the
 * chooser that the tap starts: its title, and the wrapped mail intent's action, address, scheme
 * and body text.
 */
package com.mitevel.mitevel.ui.profile

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback on the account tab offers the mail apps, with the feedback e-mail filled in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun feedbackOpensTheMailChooser() {
        backend.signIn()
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).selectedItemId = R.id.navigation_account
        val option = activity.getString(R.string.feedback)
        // The account tab's content appears asynchronously, so the tap waits until the option's
        // text is on screen.
        waitFor { option.takeIf { it in screenTexts() } }
        // Drains the intents started while launching, so the search after the click sees only what
        // the click itself started.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

        click(option)

        // The chooser need not be the first intent the click starts, so started intents are pulled
        // until one has ACTION_CHOOSER. If none does, the sequence ends on null and first() fails
        // the test.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(activity.getString(R.string.send_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The mail intent travels inside the chooser as its EXTRA_INTENT, so it is unwrapped
        // before its fields are checked.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals(activity.getString(R.string.email_uri), mail.dataString)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.data!!.schemeSpecificPart.matches(Regex("[^@\\s]+@[^@\\s]+\\.[a-z]+")))
        assertEquals(activity.getString(R.string.email_body_signed_out), mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
