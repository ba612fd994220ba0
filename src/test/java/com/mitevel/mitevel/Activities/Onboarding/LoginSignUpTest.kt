/*
 * Drives LoginSignUpActivity through sign-up, sign-in, a failed Google sign-in and password reset
 * under Robolectric, and checks the outcome both on screen and in the records held by
 * BackendRule's backend. Each test builds its activities with Robolectric.buildActivity and acts
 * on Compose nodes through the shared helpers (type, tap, touch, screenTexts, composeNodes). It
 * then waits for the asynchronous result with waitFor before asserting. setUp must run before any
 * activity is built, so that the providers exist and the login has a device id to send. The last
 * test calls OnboardingAnimations directly on bare views, with no activity.
 */
package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.started
import com.mitevel.mitevel.startedForResult
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import app.lambdas.ClickCallback
import com.mitevel.mitevel.ui.authentication.handleGoogleCredential
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.tap
import com.mitevel.mitevel.texts
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.type
import com.mitevel.mitevel.waitFor
import android.provider.Settings
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mitevel.mitevel.Animations.OnboardingAnimations
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.ViewModels.requestPasswordReset
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign up (from the account tab, school picked in the form), sign in and reset the password by e-mail: LoginSignUpActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginSignUpTest {
    /**
     * Applied around each test as a JUnit rule; signUp and signIn create accounts through it, and
     * its backend field holds the server-side records the assertions read (users, schools,
     * password resets).
     */
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        // providers can be null when the package declares none, hence the safe call.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // The client is closed at once: only acquiring it matters here.
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        // A device has an ANDROID_ID (the login sends it as device_id); Robolectric's has none until set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun signUpFromTheAccountTabWithAPickedSchool() {
        // The school must exist on the backend before the form's school search runs, or there
        // would be no "Lovelace College" row to tap.
        backend.backend.addSchool(7, "Lovelace College")
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId switches tabs as a tap would, since BottomNavigationView passes
        // the change to its selection listener.
        launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).selectedItemId = R.id.navigation_account
        // The logged-out profile's "Not member yet Sign up" text (a tap anywhere on it starts sign-up).
        val signUpLink = launcher.getString(R.string.sign_up)
        // endsWith is used because the node's text holds more than the sign-up string. waitFor
        // retries until the account tab's Compose content has produced the node.
        val link = waitFor { composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(signUpLink) } == true } }
        // Touches the centre of the node's window bounds; the whole text is one node, so any point
        // on it works.
        touch(launcher.window.decorView, link.boundsInWindow.center.x, link.boundsInWindow.center.y)
        // The profile starts the screen for a result, and its intent is reused so that the
        // activity gets the same extras as in the app.
        val opened = startedForResult(launcher, LoginSignUpActivity::class.java)
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java, opened.intent).setup().get()

        // This terms text differs from the one a plain launch shows (see
        // wrongPasswordShowsInvalidCredentials), so it checks that the intent's extras changed the
        // form.
        assertTrue("This site is protected by reCAPTCHA and the Google Privacy Policy and Terms of Service" in screenTexts())
        // The two fields are told apart by Password semantics: the e-mail field lacks them and the
        // password field has them.
        type("ada@example.com") { SemanticsProperties.Password !in it.config }
        type("secret1") { SemanticsProperties.Password in it.config }
        tap(activity.getString(R.string.choose_school))
        // The search field is found by its university_or_college label, and the matching school
        // row is then tapped by its name.
        type("lovelace") { activity.getString(R.string.university_or_college) in texts(it) }
        tap("Lovelace College")
        // auth_text submits the sign-up form; the sign-in tests use auth_text_02ab instead.
        tap(activity.getString(R.string.auth_text))
        // Signed up with a school, the new student goes on to the launcher (no username/school roadblock).
        started(activity, CameraFirstMainActivity::class.java)

        // Checks the server account, not just the screen, so the picked school must have been sent
        // with the sign-up.
        assertEquals("Lovelace College", backend.backend.user("ada@example.com").school)
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        // The account exists before the screen opens, so the only fault is the password.
        backend.signUp("bob@example.com", "secret1")
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        assertTrue("By continuing, you agree to our Terms of Use and Honor code. Please read our Privacy Policy" in screenTexts())

        type("bob@example.com") { SemanticsProperties.Password !in it.config }
        type("wrong-password") { SemanticsProperties.Password in it.config }
        tap(activity.getString(R.string.auth_text_02ab))
        // The message shows as a Material Snackbar in the decor view; waitFor retries until its
        // text view exists.
        val shown = waitFor { activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text) }

        assertEquals("Invalid credentials", shown.text.toString())
    }

    @Test
    fun googleSignInWithoutAGoogleTokenShowsTheFailure() {
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        val vm = activity.loginViewModel()
        // What the Google button's sign-in hands on when the credential it got back is not a Google ID token.
        runBlocking {
            // runBlocking returns only once the handler has finished. A CustomCredential of type
            // "other" with an empty Bundle is a credential that is not a Google ID token.
            handleGoogleCredential(GetCredentialResponse(CustomCredential("other", Bundle())), CredentialManager.create(activity), activity, true, vm, ClickCallback(26, vm, activity))
        }
        // The failure is checked by this string resource, whatever its name suggests.
        val failure = activity.getString(R.string.when_others_showed_when_user_cancelled)

        // advanceMillis moves time on between checks, because the message appears after the call
        // has returned.
        waitFor(advanceMillis = 50) { (failure in screenTexts()).takeIf { it } }
    }

    @Test
    fun passwordResetIsSentForTheAccount() {
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        // The account is made through the activity's own sign-up path; waiting for the next
        // started activity confirms that sign-up completed.
        activity.createAccount("signup", "cy@example.com", "secret1", "")
        waitFor { shadowOf(activity).nextStartedActivity }

        // A second, fresh activity, so the reset runs from a new screen and not from the one that
        // signed up.
        val again = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        // What the reset-password screen's send button runs (ActionDispatcher).
        again.loginViewModel().viewModelScope.launch { again.loginViewModel().requestPasswordReset("cy@example.com") }
        // The result becomes non-null once the request has completed.
        waitFor { again.loginViewModel().forgotPasswordResult.value }

        // The backend must have recorded exactly one reset, for this address.
        assertEquals(listOf("cy@example.com"), backend.backend.passwordResets())
    }

    @Test
    fun passwordResetFromTheLoginScreenTakesALongTopLevelDomain() {
        // ".school" is longer than the usual two- or three-letter endings, so the reset screen's
        // e-mail handling must accept it.
        backend.signUp("dee@example.school", "secret1")
        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        val forgot = activity.getString(R.string.forgot_password)
        val link = waitFor { composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == forgot } == true } }
        // On its first letter: the link's text is a ClickableText.
        touch(activity.window.decorView, link.boundsInWindow.left + 1, link.boundsInWindow.center.y)
        // The reset screen has only the e-mail field.
        waitFor(advanceMillis = 50) { composeNodes().none { SemanticsProperties.Password in it.config }.takeIf { it } }
        // No filter is needed: the wait above confirmed that the reset screen has only one field.
        type("dee@example.school")
        tap(activity.getString(R.string.continue_button))

        // Waits until the backend has recorded a reset, then requires exactly this one address.
        assertEquals(listOf("dee@example.school"), waitFor { backend.backend.passwordResets().takeIf { it.isNotEmpty() } })
    }

    /** Back from forgot password (OnboardingAnimations), the sign-in buttons it disabled can be tapped again. */
    @Test
    fun buttonsWorkAgainAfterForgotPassword() {
        val app = RuntimeEnvironment.getApplication()
        val loginButtons = LinearLayout(app)
        // The two views carry the layout's facebook_container and google_button ids inside
        // loginButtons; the same two views are passed to the return animation below.
        val (facebook, google) = listOf(R.id.facebook_container, R.id.google_button).map { id -> View(app).also { it.id = id; loginButtons.addView(it) } }
        // right is passed to both calls, so the assertion sees whether the second call undid what
        // the first did to it.
        val right = View(app)
        OnboardingAnimations.loadForgotPassword(View(app), View(app), View(app), View(app), loginButtons, View(app), TextView(app), right)
        // Advancing the main looper by a second lets the forgot-password animation run to its end
        // before the way back starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        OnboardingAnimations.loadLoginFromForgotPassword(View(app), TextView(app), View(app), facebook, google, View(app), right)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // All three views must be enabled after the return animation.
        assertEquals(listOf(true, true, true), listOf(facebook, google, right).map { it.isEnabled })
    }
}
