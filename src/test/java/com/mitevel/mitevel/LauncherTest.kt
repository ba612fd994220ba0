package com.mitevel.mitevel

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Launch and the app-open event: MyApplication, then the launcher with its four tabs, home selected and its camera
 * home composed with the three answer modes. The README's start command runs it and prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun launcherShowsFourTabsAndTheCameraHome() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first)
        val titles = (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
        val shown = screenTexts()
        println("First screen tabs: $titles; home shows: $shown")
        assertEquals(4, titles.size)
        assertEquals(R.id.homeFragment, tabs.selectedItemId)
        assertTrue(shown.containsAll(listOf("TUTOR", "AI", "MATH")))
    }

    @Test
    fun returningToAScreenIsCountedAsAnAppOpen() {
        // Analytics: back on the screen that was shown last, the app posts an app open to the backend. The launcher
        // itself doesn't track its resumes (AbstractQaActivity turns refreshOnResume off); the library's screen, as the
        // launcher's links open it, does.
        val controller = Robolectric.buildActivity(MyDocumentsActivity::class.java).setup()
        controller.pause().resume()
        waitFor(times = 100, pauseMillis = 50) {
            backend.backend.analyticsEvents().firstOrNull { it["event"] == "tracker/device/android/opens" }
        }
    }
}
