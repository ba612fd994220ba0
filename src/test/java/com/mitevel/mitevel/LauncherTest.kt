package com.mitevel.mitevel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/**
 * Launch (job 1): MyApplication, then the launcher with its four tabs, home selected and its camera
 * home composed with the three answer modes. The README's start command runs it and prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun launcherShowsFourTabsAndTheCameraHome() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first)
        val titles = (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
        val shown = roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        println("First screen tabs: $titles; home shows: $shown")
        assertEquals(4, titles.size)
        assertEquals(R.id.homeFragment, tabs.selectedItemId)
        assertTrue(shown.containsAll(listOf("TUTOR", "AI", "MATH")))
    }

    private fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { roots(group.getChildAt(it)) }
        } ?: emptyList())

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
