package com.mitevel.mitevel.API

import android.app.Application
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.Callbacks.Update.VersionUpdateCallback
import com.mitevel.mitevel.API.Services.DeviceService
import com.mitevel.mitevel.BackendRule
import de.greenrobot.event.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Force-update check (job 2): the version check against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForceUpdateCheckTest {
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
        VersionUpdateCallback().onResponse(null, deviceService.checkForForceUpdate(version))
    }

    @Test
    fun olderVersionIsToldToUpdate() {
        check("4.9.3")
        assertEquals(listOf(VersionUpdateCallback.UPDATE_NEEDED), events.received)
    }

    @Test
    fun currentVersionIsLeftAlone() {
        check("5.0")
        check("5.1.0")
        assertEquals(emptyList<String>(), events.received)
    }
}
