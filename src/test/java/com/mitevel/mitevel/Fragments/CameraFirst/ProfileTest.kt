package com.mitevel.mitevel.Fragments.CameraFirst

import android.content.pm.PackageManager
import com.mitevel.mitevel.waitFor
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.CredentialManager
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/** Profile (job 9): the launcher's account tab (ProfileFragment) shows the signed-in user and logs them out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProfileTest.ShadowCredentialService::class])
class ProfileTest {
    /** The device's credential service (none under Robolectric): it holds no sign-in credentials, so clearing them succeeds at once. */
    @Implements(CredentialManager::class)
    class ShadowCredentialService {
        @Implementation
        fun clearCredentialState(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                 callback: OutcomeReceiver<Void, ClearCredentialStateException>) {
            executor.execute { callback.onResult(null) }
        }
    }

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    @Test
    fun signedInUserSeesTheirProfileAndLogsOut() {
        backend.signIn()
        // The launcher's account tab.
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).selectedItemId = R.id.navigation_account

        waitFor { shown("ada@example.com") }
        waitFor { shown("Logout") }
        click("Logout")
        waitFor { shown("Login") }

        assertFalse(CurrentUser.get().isLoggedIn)
    }

    private fun shown(text: String): String? = text.takeIf { it in screenTexts() }
}
