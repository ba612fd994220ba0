package com.mitevel.mitevel

import android.content.Intent
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Utils.Analytics.ABTestUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A/B buckets (job 43): home's AI question opens the assistant, which asks the backend for the user's bucket in its
 * rate-limit test and keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class AbTestBucketTest {
    @get:Rule val backend = BackendRule()
    private val test = ABTestConstants.AICA_RATE_LIMIT_TEST

    @Test
    fun theBucketTheBackendHoldsIsKept() {
        // MyApplication gave falcon the base URL before the stand-in ran; point falcon at it the app's way.
        Falcon.updateApiEnvironment(APIEnvironment(backend.backend.url()))
        backend.signIn { buckets[test] = 1 }
        openAssistant()

        assertEquals(ABTestConstants.RATE_LIMIT_BUCKET, storedBucket())
    }

    /** As home's AI question with its picture does: AIcaQAActivity opens the assistant's chat. */
    private fun openAssistant() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "question.jpg")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        // The loading screen's progress animation never ends: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true)
        val ask = Robolectric.buildActivity(AIcaQAActivity::class.java, Intent()
            .putExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL, "What shape is this?")
            .putExtra(AIcaQAActivity.AICA_QUERY_IMAGE_PATH, picture.path)).setup().get()
        Robolectric.buildActivity(AICAExperienceActivity::class.java, shadowOf(ask).nextStartedActivityForResult.intent).setup()
    }

    /** The bucket the app keeps for the test, read back through its own ABTestUtils. */
    private fun storedBucket(): String =
        waitFor(times = 400, advanceMillis = 50) { ABTestUtils.getAssignedBucketForTest(test)?.bucket }
}
