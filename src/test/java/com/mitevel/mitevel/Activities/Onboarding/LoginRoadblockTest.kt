package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.started
import com.mitevel.mitevel.startedForResult
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.EditText
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsProperties
import com.mitevel.mitevel.Activities.AutocompleteActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.tap
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.type
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Set username and school: the roadblock a student without a school meets after signing in. */
@RunWith(RobolectricTestRunner::class)
class LoginRoadblockTest {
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
    fun chosenUsernameAndSchoolAreStoredAndTheRoadblockCloses() {
        backend.backend.addSchool(7, "Lovelace College")
        backend.signUp() // an account that has no school yet
        // Signing in with it on the login form leads to the roadblock.
        val login = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        type("ada@example.com") { SemanticsProperties.Password !in it.config }
        type("secret1") { SemanticsProperties.Password in it.config }
        tap(login.getString(R.string.auth_text_02ab))
        val intent = started(login, LoginRoadblockActivity::class.java)
        val activity = Robolectric.buildActivity(LoginRoadblockActivity::class.java, intent).setup().get()

        val username = activity.findViewById<EditText>(R.id.username_input)
        touch(username)
        username.setText("adalovelace")
        touch(activity.findViewById(R.id.school_input))
        val started = startedForResult(activity, AutocompleteActivity::class.java)
        val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, started.intent).setup().get()
        picker.findViewById<EditText>(R.id.searchInput).setText("lovelace")
        val list = picker.findViewById<ListView>(R.id.suggestions)
        val last = waitFor { (list.adapter.count - 1).takeIf { it >= 0 } }
        touch(waitFor { list.getChildAt(last - list.firstVisiblePosition) })
        // The list reports the tap once the row's pressed state has shown.
        waitFor(advanceMillis = 50) { picker.isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        touch(activity.findViewById(R.id.done_button))
        waitFor { activity.isFinishing.takeIf { it } }

        assertEquals("Lovelace College", activity.findViewById<android.widget.TextView>(R.id.school_input).text.toString())
        assertEquals("adalovelace", backend.backend.user("ada@example.com").username)
        assertEquals("Lovelace College", backend.backend.user("ada@example.com").school)
    }
}
