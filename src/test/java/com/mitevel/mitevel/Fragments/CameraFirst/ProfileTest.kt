package com.mitevel.mitevel.Fragments.CameraFirst

import android.content.pm.PackageManager
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.CredentialManager
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Application.CurrentUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.util.concurrent.Executor

/** Profile (job 9): the account tab's ProfileFragment shows the signed-in user and logs them out. */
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

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun signedInUserSeesTheirProfileAndLogsOut() {
        val loginService = RestClient.get().retrofit.create(LoginService::class.java)
        runBlocking { loginService.regularCreateAccount(mapOf("email" to "ada@example.com", "password" to "secret1")) }
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body()!!)
        // The shell's base activity hosts the tab (its subclasses name their screen before it shows).
        val host = Robolectric.buildActivity(BaseActivity::class.java).create()
        host.get().logPageTransformation("Profile")
        val activity = host.start().postCreate(null).resume().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()

        waitFor { node(activity.window.decorView, "ada@example.com") }
        val logout = waitFor { node(activity.window.decorView, "Logout") }
        logout.config[SemanticsActions.OnClick].action?.invoke()
        waitFor { node(activity.window.decorView, "Login") }

        assertFalse(CurrentUser.get().isLoggedIn)
    }

    private fun node(view: View, text: String): SemanticsNode? =
        findRoot(view)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }

    private fun findRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) }
        }

    private fun <T> waitFor(found: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
