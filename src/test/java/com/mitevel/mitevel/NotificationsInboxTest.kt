package com.mitevel.mitevel

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.DeveloperActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Adapters.CameraFirst.NotificationsRecyclerViewAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications inbox (job 37): the shell's notifications tab lists, acknowledges, deletes and marks seen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signUp()
        // Signed in, the app keeps the user's details (as the launcher does at start).
        CurrentUser.get().setUserInformation(RestClient.get().userService.userInfo.execute().body())
    }

    @Test
    fun deletedNotificationIsGoneAndAcknowledgedOneIsMarked() {
        val ada = backend.backend.user("ada@example.com")
        val first = backend.backend.notify(ada.userId, "search", "Find study guides")
        val second = backend.backend.notify(ada.userId, "upgrade", "Go Premier")
        // The tab's fragment in a Hilt activity (the launcher's home tab, HomeFragment, still waits in pending/).
        val controller = Robolectric.buildActivity(DeveloperActivity::class.java).setup()
        val activity = controller.get()
        val fragment = NotificationsFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.notifications_list)
        val adapter = waitFor { (list.adapter as NotificationsRecyclerViewAdapter).takeIf { it.itemCount == 2 } }
        assertEquals(listOf("Go Premier", "Find study guides"), (0..1).map { adapter.getItemAtPosition(it).title })

        // Tapping "Go Premier" acknowledges it and opens the Premier paywall.
        fragment.onItemTapped(adapter.getItemAtPosition(0), 0)
        assertEquals(BuyPremierActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A swipe deletes through the activity's view model; leaving the tab marks all seen.
        ViewModelProvider(activity)[NotificationsViewModel::class.java].deleteNotification(adapter.getItemAtPosition(1))
        waitFor { ada.notifications.takeIf { it.size == 1 } }
        controller.pause().stop()
        waitFor { ada.notifications.takeIf { it[0]["seen"] != "" && it[0]["acknowledged"] != "" } }

        assertEquals(second, ada.notifications[0]["notification_id"])
        assertTrue(ada.notifications.none { it["notification_id"] == first })
    }
}
