package com.mitevel.mitevel.Activities.Courses

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Activities.MainActivity
import com.mitevel.mitevel.BackgroundProcessing.AndroidServices.PurchaseListenerService
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.LibraryFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.touch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Archiving: in the older shell's library tab a course is archived, and in the archived courses it is unarchived; the backend's folder follows. */
@RunWith(RobolectricTestRunner::class)
class ArchiveCoursesTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun courseIsArchivedFromTheLibraryAndUnarchivedFromArchivedCourses() {
        val (shell, library) = openLibrary()
        val user = backend.backend.user("ada@example.com")

        // A long press on the course starts selecting, a tap selects it, Archive archives it.
        select(library, "BIO 101")
        shadowOf(shell).clickMenuItem(R.id.selectMenuItem)
        waitFor { true.takeIf { user.folders.single()["archived"] == true } }

        // The library now links to the archived courses (its last row, scrolled into view once the list has refetched),
        // which list it; there it is selected and unarchived.
        val link = shell.getString(R.string.archived_courses)
        waitFor(advanceMillis = 50) { library.scrollToPosition(library.adapter!!.itemCount - 1); rows(library).firstOrNull { link in it } }
        touch(row(library, link))
        val started = shadowOf(shell).nextStartedActivityForResult
        assertEquals(ArchivedCoursesActivity::class.java.name, started.intent.component!!.className)
        val archived = Robolectric.buildActivity(ArchivedCoursesActivity::class.java, started.intent).setup().get()
        val archivedList = waitFor { archived.findViewById<RecyclerView>(R.id.coursesList) }
        select(archivedList, "BIO 101")
        shadowOf(archived).clickMenuItem(R.id.selectMenuItem)
        waitFor { true.takeIf { user.folders.single()["archived"] == false } }

        // Both lists follow the backend: the course is back in the library and no longer archived.
        library.scrollToPosition(0)
        row(library, "BIO 101")
        waitFor(advanceMillis = 50) { true.takeIf { rows(archivedList).none { "BIO 101" in it } } }
    }

    /** A course picked in an earlier selection counts no more: picked and unpicked again, Archive stays disabled. */
    @Test
    fun archiveIsDisabledOnceTheCourseIsUnpickedInALaterSelection() {
        val (shell, library) = openLibrary()

        // Picked, then selection left with the back arrow; in a new selection it is picked and unpicked.
        select(library, "BIO 101")
        shadowOf(shell).clickMenuItem(android.R.id.home)
        select(library, "BIO 101")
        touch(row(library, "BIO 101"))

        val fragment = shell.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
        assertFalse(fragment.optionsMenu.findItem(R.id.selectMenuItem).isEnabled)
    }

    /** Ada's library holds BIO 101; the shell starts on its library tab. */
    private fun openLibrary(): Pair<MainActivity, RecyclerView> {
        val client = backend.signIn("ada@example.com", "secret1")
        backend.backend.addCourse(7L, "BIO 101")
        val user = backend.backend.user("ada@example.com")
        client.newCall(Request.Builder().url(backend.backend.url() + "/api/v1/users/${user.userId}/library/folder/course/7/")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        // The shell starts and binds its purchase service; Android hands it the service's binder, Robolectric only what it is given.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PurchaseListenerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PurchaseListenerService::class.java), service.onBind(Intent()))
        val shell = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shell.findViewById<View>(R.id.tab_library).performClick()
        return shell to waitFor { shell.findViewById<RecyclerView>(R.id.coursesList) }
    }

    /** Long-presses the course's row (selection mode), then taps it once laid out again. */
    private fun select(list: RecyclerView, course: String) {
        row(list, course).performLongClick()
        touch(row(list, course))
    }

    /** The clickable part of the list's row that shows the text, once the list has laid it out. */
    private fun row(list: RecyclerView, text: String): View =
        waitFor(advanceMillis = 50) { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in textViews(it) } }
            .findViewById(R.id.course_cell_parent)

    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { textViews(list.getChildAt(it)) }
}
