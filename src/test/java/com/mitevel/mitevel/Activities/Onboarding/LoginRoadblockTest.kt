package com.mitevel.mitevel.Activities.Onboarding

import android.content.pm.PackageManager
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AutocompleteActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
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
import org.robolectric.shadows.ShadowLooper

/** Set username and school (job 8): the roadblock a new student without a school meets after signing in. */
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
    }

    @Test
    fun chosenUsernameAndSchoolAreStoredAndTheRoadblockCloses() {
        backend.signUp()
        val userInfo = RestClient.get().userService.userInfo.execute().body()!!
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginRoadblockActivity::class.java)
            .putExtra(LoginRoadblockActivity.USER_INFO, userInfo)
        val activity = Robolectric.buildActivity(LoginRoadblockActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.username_input).setText("adalovelace")
        activity.findViewById<android.view.View>(R.id.school_input).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AutocompleteActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("suggestionText", "Lovelace College").putExtra("suggestionId", 7L))
        ShadowLooper.idleMainLooper() // ButterKnife takes the next click once the main thread has run
        activity.findViewById<android.view.View>(R.id.done_button).performClick()
        repeat(200) { if (!activity.isFinishing) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        assertTrue(activity.isFinishing)
        assertEquals("adalovelace", backend.backend.user("ada@example.com").username)
        assertEquals("Lovelace College", backend.backend.user("ada@example.com").school)
    }
}
