/*
 * Tests the force-update check both through VersionUpdateCallback directly and through the
 * launcher opening ForceUpdateActivity. setUp sets the backend's minimum version to 5.0 and builds
 * a Retrofit DeviceService on ApiHosts.apiUrl. It also registers an Events collector on the
 * default EventBus, so anything the callback posts lands in events.received; tearDown unregisters
 * it. check fetches the answer for one version string and hands the response straight to the
 * callback.
 */
package com.mitevel.mitevel.API

import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.Callbacks.Update.VersionUpdateCallback
import com.mitevel.mitevel.API.Services.DeviceService
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.ForceUpdateActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import de.greenrobot.event.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Force-update check: the launcher's version check against the backend stand-in, and the update screen it opens. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateCheckTest {
    /**
     * This EventBus delivers to public methods named onEvent by reflection, matching on the
     * parameter type, so only String events reach received.
     */
    class Events {
        val received = mutableListOf<String>()
        fun onEvent(event: String) {
            received.add(event)
        }
    }

    @get:Rule val backend = BackendRule()
    private lateinit var deviceService: DeviceService
    private val events = Events()

    @Before
    fun setUp() {
        backend.backend.setMinimumVersion("5.0")
        // Gson here reads only fields marked @Expose.
        deviceService = Retrofit.Builder().baseUrl(ApiHosts.apiUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(DeviceService::class.java)
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
    }

    private fun check(version: String) = runBlocking {
        // The Call argument is null because the response is already fetched and passed in.
        VersionUpdateCallback().onResponse(null, deviceService.checkForForceUpdate(version))
    }

    @Test
    fun launcherOfAnOlderVersionOpensTheUpdateScreen() {
        // A minimum this high is above the launcher's own version, so its check must ask for the
        // update.
        backend.backend.setMinimumVersion("9999.0")
        // As Android does at process start (Robolectric does not): the manifest's startup provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitevel.mitevel.androidx-startup")
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        // The launcher also asks for its permissions; the update screen is among what it starts.
        val opened = waitFor(times = 100, pauseMillis = 50) {
            // Drains started intents one by one until none are left. A null result makes waitFor
            // try again, and intents for other activities, such as permission requests, are
            // dropped.
            generateSequence { shadowOf(launcher).nextStartedActivity }
                .firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
        }
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, opened).setup().get()

        val root = screen.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(listOf(screen.getString(R.string.force_update_title), screen.getString(R.string.force_update_message),
            screen.getString(R.string.force_update_button)), textViews(root).filter { it.isNotEmpty() })
        val button = screen.findViewById<View>(R.id.playStoreButton)
        // The button must be laid out with a positive height below a quarter of the screen's
        // content height.
        assertTrue(button.isShown && button.height in 1 until root.height / 4)
        touch(button)
        assertEquals("market://details?id=" + screen.packageName, shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun olderVersionIsToldToUpdate() {
        check("4.9.3")
        assertEquals(listOf(VersionUpdateCallback.UPDATE_NEEDED), events.received)
    }

    @Test
    fun currentVersionIsLeftAlone() {
        // The versions tried are equal to the minimum and above it, one with three parts; neither
        // posts anything.
        check("5.0")
        check("5.1.0")
        assertEquals(emptyList<String>(), events.received)
    }
}
