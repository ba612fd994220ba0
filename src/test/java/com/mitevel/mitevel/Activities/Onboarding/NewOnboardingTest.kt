package com.mitevel.mitevel.Activities.Onboarding

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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

/** Intro onboarding (job 5): the first slide shows, and the get-started button closes the intro. */
@RunWith(RobolectricTestRunner::class)
class NewOnboardingTest {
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
    fun firstSlideShowsAndGetStartedClosesTheIntro() {
        val activity = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertNotNull(nodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(com.mitevel.mitevel.R.string.onboarding_1_title) } == true
        })
        val button = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action?.invoke()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
    }

    private fun nodes(view: View): List<SemanticsNode> =
        findRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun findRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) }
        }
}
