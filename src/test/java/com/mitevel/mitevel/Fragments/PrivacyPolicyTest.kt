package com.mitevel.mitevel.Fragments

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.StartUpModal
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.WebActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.ShowPrivacyPolicy
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.Utils.updateFalconUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Terms modal: at the launcher's start the published agreement's sheet shows, its terms link opens in WebActivity; Agree records the acceptance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a finger on a link's words finds that link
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

        // A finger on the first link of the agreement's text (its terms): the in-app link reaches WebActivity through its manifest filter.
        val text = sheet.requireView().findViewById<TextView>(R.id.tv_privacy_policy_description)
        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).first()
        val middle = (spanned.getSpanStart(span) + spanned.getSpanEnd(span)) / 2
        val line = text.layout.getLineForOffset(middle)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        touch(text.rootView, at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(middle),
            at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f)
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("chUrl", link.data!!.scheme)
        assertEquals(WebActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(WebActivity::class.java, link).setup().get()
        assertEquals(link.data!!.host, page.title)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.learning.example/terms-of-use/", shadowOf(web).lastLoadedUrl)
        // The page takes the screen below the toolbar (Robolectric's WebView takes no frame, so its measure tells).
        assertEquals(page.findViewById<View>(android.R.id.content).height - page.findViewById<View>(R.id.toolbar).height, web.measuredHeight)

        touch(sheet.requireView().findViewById<Button>(R.id.primary_blue_button))
        awaitUntil { backend.backend.user("ada@example.com").acceptedAgreement.takeIf { it == 2L } }
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun policyDialogLabelsItsButtonAgree() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        // The dialog form of the modal (no compiled screen opens it) reads the agreement the activity's view model holds.
        ViewModelProvider(activity)[ConfigurationViewModel::class.java].liveData.value = ShowPrivacyPolicy(StartUpModal.TermsOfService("Terms", "Please agree.", 2))
        val dialog = PrivacyPolicyDialogFragment().also { it.show(activity.supportFragmentManager, null) }
        val button = awaitUntil { dialog.view?.findViewById<Button>(R.id.primary_blue_button) }

        assertEquals(activity.getString(R.string.agree), button.text.toString())
    }

    /** Moves the looper's clock on 50 ms a round until the value shows up. */
    private fun <T> awaitUntil(value: () -> T?): T = waitFor(times = 1000, pauseMillis = 10, advanceMillis = 50, value = value)
}
