package com.mitevel.mitevel

import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Activities.ForceUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Launch (job 1), the force-update check (job 2) and the app-open event (job 43): MyApplication, then the launcher with its four tabs, home selected and its camera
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
    fun olderVersionIsSentToForceUpdate() {
        backend.backend.setMinimumVersion("9999.0")
        // As Android does at process start (Robolectric does not): the manifest's startup provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitevel.mitevel.androidx-startup")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()

        // The launcher also asks for its permissions; the update screen is among what it starts.
        waitFor(times = 100, pauseMillis = 50) {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
        }
    }

    @Test
    fun returningToAScreenIsCountedAsAnAppOpen() {
        // Job 43's analytics: back on the screen that was shown last, the app posts an app open to the backend. The launcher
        // itself doesn't track its resumes (AbstractQaActivity turns refreshOnResume off); the library's screen, as the
        // launcher's links open it, does.
        val controller = Robolectric.buildActivity(MyDocumentsActivity::class.java).setup()
        controller.pause().resume()
        waitFor(times = 100, pauseMillis = 50) {
            backend.backend.analyticsEvents().firstOrNull { it["event"] == "tracker/device/android/opens" }
        }
    }
}
