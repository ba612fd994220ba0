package com.mitevel.mitevel.ui.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Manage a subscription (job 36): a Premier user pauses it from the launcher's account tab, and the backend holds it paused. */
@RunWith(RobolectricTestRunner::class)
class PauseSubscriptionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Premier as a bought subscription leaves the user (BuySubscriptionTest's path).
        backend.signIn { premier = true }
    }

    @Test
    fun premierUserPausesTheSubscription() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).selectedItemId = R.id.navigation_account

        val profile = activity.profileViewModel
        waitFor { profile.profileUIState.value as? ProfileViewModel.ProfileUIState.LoggedInState }
        assertTrue(profile.profileUIState.value.let { it is ProfileViewModel.ProfileUIState.LoggedInState && it.userInformation.premier })
        // The account screen's Pause subscription row and the pause screen's button lead to this handler; under Robolectric the
        // profile tab's NavHost composes nothing after it navigates (the README says so), so the test calls the button's handler.
        profile.pauseSubscription()

        waitFor { profile.pauseSubState.value as? ProfileViewModel.PauseSubscriptionState.Success }
        waitFor { backend.backend.user("ada@example.com").resumeDate }
        assertNotNull(backend.backend.user("ada@example.com").resumeDate)
    }

    private fun <T> waitFor(found: () -> T?): T {
        repeat(200) {
            // Compose's frames (the navigation's slide) follow the looper's clock.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
