package com.mitevel.mitevel.Activities

import androidx.compose.ui.semantics.SemanticsActions
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.click
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Developer menu / A/B override: a bucket picked for a test is kept as the developer's setting. */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun pickedBucketIsSavedAsTheOverride() {
        Robolectric.buildActivity(DeveloperActivity::class.java).setup()
        clickWhenShown("A/B test management")
        clickWhenShown(ABTestConstants.HOME_V2_TEST)
        // The bucket and Save are on the picker dialog, a window of its own.
        clickWhenShown(ABTestConstants.HOME_V2_BUCKET)
        clickWhenShown("Save")

        assertEquals(ABTestConstants.HOME_V2_BUCKET,
            DatabaseManager.get().getABTestDBManager().getDevSettingsBucket(ABTestConstants.HOME_V2_TEST).getBucket())
    }

    /** Clicks the text once a clickable node shows it (the screens and the dialog come up over a few frames). */
    private fun clickWhenShown(text: String) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (composeNodes().any { SemanticsActions.OnClick in it.config && text in texts(it) }) return click(text)
            Thread.sleep(25)
        }
        throw AssertionError("no clickable \"$text\" within 5 s")
    }
}
