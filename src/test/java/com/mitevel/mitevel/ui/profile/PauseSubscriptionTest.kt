package com.mitevel.mitevel.ui.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Period
import java.util.Date

/** Manage a subscription (job 36): a Premier user pauses it from the launcher's account tab (Account, Pause subscription), the backend holds it paused for a month, and the user resumes it from there (Resume subscription). */
@RunWith(RobolectricTestRunner::class)
class PauseSubscriptionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Premier as a bought subscription leaves the user (BuySubscriptionTest's path).
        backend.signIn { premier = true }
    }

    @Test
    fun premierUserPausesAndResumesTheSubscription() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        touch(activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).findViewById(R.id.navigation_account))

        val profile = activity.profileViewModel
        waitFor { profile.profileUIState.value as? ProfileViewModel.ProfileUIState.LoggedInState }
        assertTrue(profile.profileUIState.value.let { it is ProfileViewModel.ProfileUIState.LoggedInState && it.userInformation.premier })
        // Account, then its Pause subscription row, then the pause screen's button.
        touch(activity.getString(R.string.account))
        touch("Pause subscription")
        waitFor { screenTexts().takeIf { "Pause title text" in it } }
        touch("Pause subscription")

        // The pause screen's own view model reports success: its dialog shows.
        waitFor { screenTexts().takeIf { activity.getString(R.string.pause_success_dialog_info_text) in it } }
        val user = backend.backend.user("ada@example.com")
        waitFor { user.resumeDate }
        // The app asks for 30 (days): the subscription resumes in about a month, as the screen said.
        val pausedDays = (TimeUtils.getDate(user.resumeDate).time - System.currentTimeMillis()) / 86_400_000.0
        assertTrue("paused for $pausedDays days", pausedDays in 29.9..30.0)

        // OK goes back to Account, which now offers Resume subscription; its screen names the resume day and the renewal,
        // a billing period after the subscription began and later by the 30 days paused. Its button resumes it.
        touch(activity.getString(R.string.ok_text))
        touch("Resume subscription")
        val resumeDay = TimeUtils.getMonthDayYear(user.resumeDate)
        val renewal = user.subscribedAt.plus(Period.parse(user.subscriptionPeriod)).toInstant().plusSeconds(30L * 86_400)
        val renewDay = TimeUtils.getFancyFormattedDate(Date.from(renewal))
        waitFor { screenTexts().takeIf { texts -> texts.any { it.startsWith("Paused until $resumeDay, renewing on $renewDay.") } && activity.getString(R.string.delete_account) !in texts } }
        touch("Resume subscription")

        // The refreshed user tells from when the subscriber may pause again (a month on), and the success dialog says so
        // under its title.
        waitFor { user.nextPauseDate?.takeIf { user.resumeDate == null } }
        val nextPause = activity.getString(R.string.resume_success_dialog_info_text, TimeUtils.getMonthDayYear(user.nextPauseDate))
        waitFor { screenTexts().takeIf { nextPause in it } }
        assertTrue(activity.getString(R.string.resume_success_dialog_title) in screenTexts())
        assertNull(user.resumeDate)
    }

    /** Compose's frames (the navigation's slide) follow the looper's clock. */
    private fun <T> waitFor(found: () -> T?): T = waitFor(advanceMillis = 50, value = found)
}
