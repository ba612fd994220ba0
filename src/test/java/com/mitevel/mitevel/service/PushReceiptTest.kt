package com.mitevel.mitevel.service

import com.mitevel.mitevel.started
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import com.mitevel.mitevel.appScheme
import com.mitevel.mitevel.waitFor
import app.dispatch2.RealmManager
import org.junit.Rule
import prefs.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Push receipt and open: a Braze push handed to the app's messaging service shows its notification, unless the user
 * opted out; Braze's received broadcast reaches BrazeReceiver, which keeps the push and badges the launcher; tapping it
 * opens the screen its uri names.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceiptTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun brazePushIsShown() {
        val shown = receive("mitevel://qa/42")
        assertEquals(1, shown.size)
        assertEquals("Your answer is ready", shown[0].extras.getCharSequence("android.title").toString())
    }

    @Test
    fun userWhoOptedOutGetsNoPush() {
        UserPrefs.getInstance()!!.preferences.edit().putBoolean("notificationsOptIn", false).commit()
        assertEquals(0, receive("mitevel://qa/42").size)
    }

    @Test
    fun shownPushIsKeptBadgedAndOpensTheScreenItNames() {
        backend.signIn()
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        // The app's own scheme; the host names the feature.
        val scheme = appScheme(launcher)
        val shown = receive("$scheme://upload").single()
        // This user's pushes: the in-memory store outlives a test, and an earlier test's push may have landed in it.
        val userId = AppSession.getUserSession().getUserId()
        val stored = { RealmManager.getInstance().questionStore!!.realm.where(CHNotificationDO::class.java).equalTo("userId", userId).findFirst() }
        val kept = waitFor { stored() }
        assertEquals("A tutor answered your question", kept.title)
        waitFor { launcher.badgeDrawable.isVisible.takeIf { it } }

        // The tap: Braze's trampoline hands the click to its push receiver, which broadcasts the open to BrazeReceiver.
        shown.contentIntent.send()
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        val view = waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        val opened = Robolectric.buildActivity(CameraFirstMainActivity::class.java, view).setup().get()
        val screen = started(opened, MyDocumentsActivity::class.java)
        assertTrue(screen.getBooleanExtra("uploadDocument", false))
        assertNotNull(stored()!!.seen)
    }

    /** A rate-content push whose path holds only its type is kept and badged like any other. */
    @Test
    fun rateContentPushIsKeptAndBadged() {
        backend.signIn()
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        receive("${appScheme(launcher)}://rate-content/question").single()
        val userId = AppSession.getUserSession().getUserId()
        val realm = RealmManager.getInstance().questionStore!!.realm
        val kept = waitFor {
            realm.where(CHNotificationDO::class.java).equalTo("userId", userId).equalTo("type", "rate_content_question").findFirst()
        }
        assertEquals("A tutor answered your question", kept.title)
        waitFor { launcher.badgeDrawable.isVisible.takeIf { it } }
        // The store outlives this test: the other tests look for this user's first push.
        realm.executeTransaction { kept.deleteFromRealm() }
    }

    private fun receive(uri: String): List<Notification> {
        val service = Robolectric.buildService(MiteVelNotificationService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("_ab", "true").addData("t", "Your answer is ready").addData("a", "A tutor answered your question")
            .addData("uri", uri).build()
        service.onMessageReceived(message)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Braze posts from its own thread: wait up to 5 s for the notification.
        repeat(200) { ShadowLooper.idleMainLooper(); if (manager.allNotifications.isNotEmpty()) return manager.allNotifications; Thread.sleep(25) }
        return manager.allNotifications
    }
}
