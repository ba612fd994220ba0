package com.mitevel.mitevel.Activities.Settings

import android.Manifest
import com.mitevel.mitevel.waitFor
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.FriendsListFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Invite friends: a phone contact picked on the text tab gets the invitation by SMS, an address picked on the e-mail tab by e-mail. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {
    @get:Rule val backend = BackendRule()

    /** The device's contacts: one person with a phone number, two with an e-mail address. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString())) {
                    addRow(arrayOf("Grace Hopper", "grace@example.com"))
                    addRow(arrayOf("Alan Turing", "alan@example.com"))
                } else addRow(arrayOf("Grace Hopper", "2125550100"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @Test
    fun pickedContactIsInvitedBySms() {
        val activity = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        val list = waitFor { activity.findViewById<ListView>(R.id.friends_list).takeIf { it.adapter?.count == 1 } }
        touch(waitFor { list.getChildAt(0) }.findViewById<android.view.View>(R.id.friend_cell))

        shadowOf(activity).clickMenuItem(R.id.invite_button)

        val chooser = shadowOf(activity).nextStartedActivity
        val sms = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("2125550100", sms.getStringExtra("address"))
        assertEquals(activity.getString(R.string.invite_message), sms.getStringExtra("sms_body"))
    }

    @Test
    fun addressPickedOnTheEmailTabIsInvitedByEmail() {
        val activity = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        // The e-mail tab lists the contacts' addresses; typing the start of a name leaves that contact.
        touch(activity.findViewById<TabLayout>(R.id.invite_friends_tabs).getTabAt(1)!!.view)
        val emailTab = activity.supportFragmentManager.fragments.filterIsInstance<FriendsListFragment>()[1]
        val list = waitFor { emailTab.requireView().findViewById<ListView>(R.id.friends_list).takeIf { it.adapter?.count == 2 } }
        activity.findViewById<EditText>(R.id.contact_search_input).setText("al")
        assertEquals(1, list.adapter.count)
        // The pager slides to the tab's page frame by frame (Robolectric draws no frames, so each one's scroll step is
        // run here as the clock moves on); then the finger taps the one row left.
        val pager = activity.findViewById<ViewPager>(R.id.invite_friends_viewpager)
        val row = waitFor(advanceMillis = 16) { pager.computeScroll(); list.getChildAt(0)?.takeIf { list.childCount == 1 && pager.scrollX == pager.width } }
        touch(row.findViewById<android.view.View>(R.id.friend_cell))

        shadowOf(activity).clickMenuItem(R.id.invite_button)

        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf("alan@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
