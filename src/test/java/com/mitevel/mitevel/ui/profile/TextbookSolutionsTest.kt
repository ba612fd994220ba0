/*
 * Signs in, opens the launcher on its account tab and taps the textbook solutions option, then
 * checks the page it starts. The page's address must be the URL string formatted with the site
 * base, over https on the site's host.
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user opens textbook solutions from the account tab; the site's page opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class TextbookSolutionsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun accountTabOpensTheTextbookSolutionsPage() {
        backend.signIn()
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).selectedItemId = R.id.navigation_account
        val option = activity.getString(R.string.textbook_solutions)
        // The tab composes its options asynchronously, so the click waits until the option's text
        // is on screen.
        waitFor { option.takeIf { it in screenTexts() } }
        // Drains the intents started while launching, so the search after the click sees only the
        // click's own.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

        click(option)

        // Pulls started intents until the first ACTION_VIEW one. If the click started none, the
        // sequence ends on null and first() fails the test.
        val page = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(activity.getString(R.string.textbook_solutions_url, "https://www.mitevel.com"), page.dataString)
        // An address on the site whose base the caller passes.
        assertEquals("https", page.data!!.scheme)
        assertEquals("www.mitevel.com", page.data!!.host)
    }
}
