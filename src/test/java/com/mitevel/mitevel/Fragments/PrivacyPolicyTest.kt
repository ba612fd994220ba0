package com.mitevel.mitevel.Fragments

import android.widget.Button
import androidx.startup.InitializationProvider
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.Utils.updateFalconUser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Terms modal (job 4): at the launcher's start the published agreement's sheet shows; Agree records the acceptance. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun publishedAgreementIsShownAtStartAndAcceptanceRecorded() {
        Falcon.updateApiEnvironment(APIEnvironment(backend.backend.url()))
        backend.signIn()
        // Falcon shares the app's session cookie; its user (with the token the app's sign-in stores) as CurrentUser hands it on.
        PreferencesManager.get().setAuthToken("token")
        updateFalconUser(false)
        backend.backend.publishAgreement(2)

        // As Android does at process start (LauncherTest): the startup provider starts ProcessLifecycleOwner, whose start runs the update check.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitevel.mitevel.androidx-startup")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        val sheet = awaitUntil { activity.supportFragmentManager.findFragmentByTag(PrivacyPolicyBottomSheetDialog::class.java.name) as PrivacyPolicyBottomSheetDialog? }
        awaitUntil { sheet.view }

        touch(sheet.requireView().findViewById<Button>(R.id.primary_blue_button))
        awaitUntil { backend.backend.user("ada@example.com").acceptedAgreement.takeIf { it == 2L } }
        assertTrue(!sheet.isAdded)
    }

    /** Moves the looper's clock on 50 ms a round until the value shows up. */
    private fun <T> awaitUntil(value: () -> T?): T = waitFor(times = 1000, pauseMillis = 10, advanceMillis = 50, value = value)
}
