package com.mitevel.mitevel.Fragments.CameraFirst

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.mitevel.mitevel.waitFor
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.CredentialManager
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.openAccountTab
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.concurrent.Executor

/** Profile: the launcher's account tab (ProfileFragment) shows the signed-in user, takes a new photo, turns question sharing on, opens the terms pages, logs out and deletes the account. */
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
        openProfile()
        waitFor { shown("Logout") }
        touch("Logout")
        waitFor { shown("Login") }

        assertFalse(CurrentUser.get().isLoggedIn)
    }

    @Test
    fun newPhotoIsUploadedAndShownAsTheProfilePhoto() {
        val activity = pickPhoto()

        // The stand-in keeps the photo and serves it at the address the profile now shows.
        val user = backend.backend.user("ada@example.com")
        waitFor { CurrentUser.get().userInformation.profilePhoto.takeIf { user.profilePhoto.isNotEmpty() && it == user.profilePhoto } }
        assertTrue(user.photo.isNotEmpty())
        assertFalse(activity.getString(R.string.error_choosing_photo) in screenTexts())
    }

    @Test
    fun newPhotoIsSentAsTheJpegItIsNamed() {
        pickPhoto()

        // The upload is named user_avatar_<date>.jpg and typed image/jpeg, and the stand-in serves it so: its bytes open as a JPEG's.
        val photo = waitFor { backend.backend.user("ada@example.com").photo?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(0xFF, 0xD8), photo.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun unreadablePhotoLeavesTheProfileAsItWas() {
        // The picked picture can't be opened (a cloud copy not kept on the device): no picture is read from it.
        pickPhoto(readable = false)
        idle()

        // The profile stays on screen, and nothing is uploaded.
        assertTrue("ada@example.com" in screenTexts())
        assertNull(backend.backend.user("ada@example.com").photo)
    }

    @Test
    fun questionSharingIsTurnedOnAndTheAccountDeleted() {
        backend.signIn()
        val activity = openProfile()
        touch(activity.getString(R.string.account))
        touch(activity.getString(R.string.question_sharing))
        touch(activity.getString(R.string.question_sharing_on))
        waitFor { backend.backend.user("ada@example.com").chatConsent }
        assertEquals("allow", backend.backend.user("ada@example.com").chatConsent)
        assertFalse(activity.getString(R.string.question_sharing_error) in screenTexts())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        touch(activity.getString(R.string.delete_account))
        touch(activity.getString(R.string.delete))
        waitFor { shown("Login") }

        assertTrue(backend.backend.user("ada@example.com").disabled)
        assertFalse(CurrentUser.get().isLoggedIn)
    }

    @Test
    fun termsAndPoliciesOpenTheSitesPages() {
        backend.signIn()
        val activity = openProfile()
        // The site's host, as the launcher's web-link filter names it.
        val host = shadowOf(activity.packageManager).getIntentFiltersForActivity(activity.componentName)
            .flatMap { filter -> (0 until filter.countDataAuthorities()).map { filter.getDataAuthority(it).host } }.single()
        touch(activity.getString(R.string.terms_and_policies))
        val opened = listOf(R.string.terms_of_use, R.string.privacy_policy, R.string.honor_code).map {
            touch(activity.getString(it))
            Uri.parse(shadowOf(activity).nextStartedActivity.dataString)
        }

        assertEquals(listOf("https"), opened.map { it.scheme }.distinct())
        assertEquals(listOf(host), opened.map { it.host }.distinct())
        assertEquals(3, opened.distinct().size)
    }

    /** The launcher's account tab, once it shows the signed-in user. */
    /** Signs in, opens the profile and picks a photo for it: a 60×60 red PNG, or a file that isn't there unless [readable]. */
    private fun pickPhoto(readable: Boolean = true): CameraFirstMainActivity {
        backend.signIn()
        val activity = openProfile()
        // Camera access granted earlier: a tap on the photo opens the picker at once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        touch("A") // the photo (the e-mail's first letter while there is none)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = File(activity.filesDir, "me.png")
        if (readable) picture.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        return activity
    }

    private fun openProfile(): CameraFirstMainActivity {
        val activity = openAccountTab()
        waitFor { shown("ada@example.com") }
        return activity
    }

    private fun shown(text: String): String? = text.takeIf { it in screenTexts() }
}
