/*
 * Renders the title and subtitle composables inside a Compose Column on a Robolectric activity and
 * checks that the screen shows their two strings in that order.
 */
package com.mitevel.mitevel.ui.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import com.mitevel.mitevel.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A decompiled composable (explicit Composer, Java) renders its resource texts through real Compose. */
@RunWith(RobolectricTestRunner::class)
class HomeTextContentTest {

    @Test
    fun titleAndSubtitleRenderTheirStrings() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Both composables are called directly with the composer of the surrounding
                // setContent composition and 0 as their int argument.
                HomeComposables.titleLambda.invoke(currentComposer, 0)
                HomeComposables.subtitleLambda.invoke(currentComposer, 0)
            }
        }
        // The composition runs on the main looper, so the looper is drained before the screen's
        // texts are read.
        ShadowLooper.idleMainLooper()

        // The title's string must come before the subtitle's, as the Column lays them out from top
        // to bottom.
        assertEquals(listOf(activity.getString(2131951968), activity.getString(2131951967)), screenTexts())
    }
}
