package com.mitevel.mitevel

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.DataSource.Local.MarkNotificationSeen
import app.dispatch2.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Notifications inbox: in the launcher, the Notifications tab lists the signed-in user's notifications; a tapped
 * one is acknowledged and opens what it names, a swiped one is deleted, and leaving the tab marks the rest seen and
 * clears the tab's badge.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun tabListsOpensDeletesAndMarksSeen() {
        val ada = backend.backend.user("ada@example.com")
        val search = backend.backend.notify(ada.userId, "search", "Find study guides")
        val unlocks = backend.backend.notify(ada.userId, "my_unlocks", "Your unlocks")
        val upgrade = backend.backend.notify(ada.userId, "upgrade", "Go Premier")
        // As Android does at process start: the startup provider starts ProcessLifecycleOwner, whose start runs the update check.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitevel.mitevel.androidx-startup")
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        // A push came in (BrazeReceiver's broadcast): the tab shows its badge.
        launcher.sendBroadcast(Intent("com.mitevel.mitevel.PUSH_NOTIFICATION_RECEIVED").setPackage(launcher.packageName))
        waitFor { launcher.badgeDrawable.isVisible.takeIf { it } }
        val tabs = launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first)
        touch(tabs.findViewById(R.id.chatTabFragment))

        val list = waitFor { shownTab(launcher)?.view?.findViewById<RecyclerView>(R.id.notifications_list)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Go Premier", "Your unlocks", "Find study guides"), (0..2).map { textViews(list.getChildAt(it))[0] })

        // Tapping "Go Premier" acknowledges it and opens the Premier paywall.
        generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        touch(waitFor(advanceMillis = 50) { list.getChildAt(0).takeIf { settled(list) } })
        assertEquals(BuyPremierActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // A left swipe on "Your unlocks" deletes it (the tab's ItemTouchHelper callback).
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        (swipe.get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback).onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        waitFor { ada.notifications.takeIf { it.size == 2 } }
        // "Find study guides" moves the launcher to its search tab; leaving the tab marks all seen and clears the badge.
        touch(waitFor(advanceMillis = 50) { list.getChildAt(1)?.takeIf { textViews(it)[0] == "Find study guides" && settled(list) } })
        waitFor { tabs.selectedItemId.takeIf { it == R.id.mainSearchFragment } }
        waitFor { ada.notifications.takeIf { n -> n.all { it["seen"] != "" && it["acknowledged"] != "" } } }
        waitFor { launcher.badgeDrawable.isVisible.takeIf { !it } }

        assertTrue(ada.notifications.none { it["notification_id"] == unlocks })
        assertEquals(listOf(search, upgrade), ada.notifications.map { it["notification_id"] })
    }

    /** Marking seen an id the user has no notification for ends the write it began. */
    @Test
    fun markingAnUnknownNotificationSeenEndsItsWrite() {
        MarkNotificationSeen(424242L)
        assertFalse(RealmManager.getInstance().questionStore!!.realm.isInTransaction)
    }

    /**
     * The list as a finger finds it: laid out with the adapter's current rows and not moving (a row tapped while an
     * update waits for layout has no position, and the tap is dropped).
     */
    private fun settled(list: RecyclerView) = !list.isAnimating && !list.isLayoutRequested && !list.hasPendingAdapterUpdates()

    private fun shownTab(launcher: CameraFirstMainActivity) =
        (launcher.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? NotificationsFragment
}
