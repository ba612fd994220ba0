package com.mitevel.mitevel.API

import android.app.Application
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.Models.Notifications.SeenCountRequestBody
import com.mitevel.mitevel.API.Services.NotificationService
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendStandIn

/** Notifications inbox (job 37): the signed-in user's notifications listed, acknowledged, marked seen and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsInboxTest {
    private lateinit var backend: BackendStandIn
    private lateinit var notificationService: NotificationService

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
        val client = OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication())))
            .build()
        client.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", "ada@example.com").add("password", "secret1").build()).build())
            .execute().close()
        notificationService = Retrofit.Builder().baseUrl(ApiHosts.apiUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(NotificationService::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun deletedNotificationIsGoneAndAcknowledgedOneIsMarked() = runBlocking {
        val userId = backend.user("ada@example.com").userId
        val first = backend.notify(userId, "search", "Find study guides")
        val second = backend.notify(userId, "upgrade", "Go Premier")

        val listed = notificationService.getNotificationsReceivedByUser(null, null, null).body()!!
        assertEquals(listOf(second, first), listed.map { it.notificationId })
        assertEquals("", listed[0].acknowledgedDate)

        notificationService.acknowledgeNotification(second)
        notificationService.deleteNotification(first)
        notificationService.markNotificationsAsSeen(SeenCountRequestBody(System.currentTimeMillis()))

        val left = notificationService.getNotificationsReceivedByUser(null, null, null).body()!!
        assertEquals(listOf(second), left.map { it.notificationId })
        assertTrue(left[0].acknowledgedDate.isNotEmpty())
        assertTrue(left[0].seenDate.isNotEmpty())
    }
}
