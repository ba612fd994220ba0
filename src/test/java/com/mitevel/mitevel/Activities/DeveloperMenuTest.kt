package com.mitevel.mitevel.Activities

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Developer menu / A/B override (job 42): a bucket picked for a test is kept as the developer's setting. */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {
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
    fun pickedBucketIsSavedAsTheOverride() {
        val activity = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        click(activity.window.decorView, "A/B test management")
        click(activity.window.decorView, ABTestConstants.HOME_V2_TEST)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        click(dialog, ABTestConstants.HOME_V2_BUCKET)
        click(dialog, "Save")

        assertEquals(ABTestConstants.HOME_V2_BUCKET,
            DatabaseManager.get().getABTestDBManager().getDevSettingsBucket(ABTestConstants.HOME_V2_TEST).getBucket())
    }

    private fun click(window: View, text: String) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val node = nodes(window).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action?.invoke()
                ShadowLooper.idleMainLooper()
                return
            }
            Thread.sleep(25)
        }
        throw AssertionError("no clickable \"$text\" within 5 s")
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
