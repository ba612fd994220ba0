package com.mitevel.mitevel.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.mitevel.mitevel.BackendRule
import org.junit.Rule
import prefs.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Push receipt (job 38): a Braze push handed to the app's messaging service shows its notification, unless the user opted out. */
@RunWith(RobolectricTestRunner::class)
class PushReceiptTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun brazePushIsShown() {
        val shown = receive()
        assertEquals(1, shown.size)
        assertEquals("Your answer is ready", shown[0].extras.getCharSequence("android.title").toString())
    }

    @Test
    fun userWhoOptedOutGetsNoPush() {
        UserPrefs.getInstance()!!.preferences.edit().putBoolean("notificationsOptIn", false).commit()
        assertEquals(0, receive().size)
    }

    private fun receive(): List<Notification> {
        val service = Robolectric.buildService(MiteVelNotificationService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("_ab", "true").addData("t", "Your answer is ready").addData("a", "A tutor answered your question")
            .addData("uri", "mitevel://qa/42").build()
        service.onMessageReceived(message)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Braze posts from its own thread: wait up to 5 s for the notification.
        repeat(200) { ShadowLooper.idleMainLooper(); if (manager.allNotifications.isNotEmpty()) return manager.allNotifications; Thread.sleep(25) }
        return manager.allNotifications
    }
}
