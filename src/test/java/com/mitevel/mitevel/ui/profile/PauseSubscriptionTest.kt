package com.mitevel.mitevel.ui.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.util.concurrent.TimeUnit

/** Manage a subscription (job 36): a Premier user pauses it from the launcher's account tab, and the backend holds it paused. */
@RunWith(RobolectricTestRunner::class)
class PauseSubscriptionTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
        OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", "ada@example.com").add("password", "secret1").build()).build()).execute().close()
        // Premier as a bought subscription leaves the user (BuySubscriptionTest's path).
        backend.user("ada@example.com").premier = true
        PreferencesManager.get().setUserInformation(RestClient.get().userService.userInfo.execute().body())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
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
        waitFor { backend.user("ada@example.com").resumeDate }
        assertNotNull(backend.user("ada@example.com").resumeDate)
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
