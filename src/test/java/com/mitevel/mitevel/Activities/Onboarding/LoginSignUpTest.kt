package com.mitevel.mitevel.Activities.Onboarding

import android.content.pm.PackageManager
import com.mitevel.mitevel.waitFor
import android.provider.Settings
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.ViewModels.requestPasswordReset
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign up, sign in and reset the password by e-mail (job 7): LoginSignUpActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginSignUpTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        // A device has an ANDROID_ID (the login sends it as device_id); Robolectric's has none until set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun signUpCreatesTheAccountAndAsksTheNewStudentForASchool() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity::class.java).putExtra("is_login", false)
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java, intent).setup().get()

        activity.createAccount("signup", "ada@example.com", "secret1", "")
        val next = waitFor { shadowOf(activity).nextStartedActivity }

        assertNotNull(backend.backend.user("ada@example.com"))
        assertEquals(LoginRoadblockActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        activity.createAccount("signup", "bob@example.com", "secret1", "")
        waitFor { shadowOf(activity).nextStartedActivity }

        val again = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        again.createAccount("login", "bob@example.com", "wrong-password", "")
        val shown = waitFor { again.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text) }

        assertEquals("Invalid credentials", shown.text.toString())
    }

    @Test
    fun passwordResetIsSentForTheAccount() {
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        activity.createAccount("signup", "cy@example.com", "secret1", "")
        waitFor { shadowOf(activity).nextStartedActivity }

        val again = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        // What the reset-password screen's send button runs (ActionDispatcher).
        again.loginViewModel().viewModelScope.launch { again.loginViewModel().requestPasswordReset("cy@example.com") }
        waitFor { again.loginViewModel().forgotPasswordResult.value }

        assertEquals(listOf("cy@example.com"), backend.backend.passwordResets())
    }
}
