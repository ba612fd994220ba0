package com.mitevel.mitevel

import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Utils.Analytics.ABTestUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage

/**
 * A/B buckets: home's AI question opens the assistant, which asks the backend for the user's bucket in its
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
        openAssistant("What shape is this?", BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB))

        assertEquals(ABTestConstants.RATE_LIMIT_BUCKET, storedBucket())
    }

    /** The bucket the app keeps for the test, read back through its own ABTestUtils. */
    private fun storedBucket(): String =
        waitFor(times = 400, advanceMillis = 50) { ABTestUtils.getAssignedBucketForTest(test)?.bucket }
}
