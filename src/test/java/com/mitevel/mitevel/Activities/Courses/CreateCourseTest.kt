package com.mitevel.mitevel.Activities.Courses

import android.content.Intent
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 33: a course the user creates at a school is stored by the backend and lands in the user's course list. */
@RunWith(RobolectricTestRunner::class)
class CreateCourseTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun createdCourseIsStoredAndInTheUsersCourses() {
        backend.signIn("ada@example.com", "secret1")
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateCourseActivity::class.java)
            .putExtra("schoolId", 12L).putExtra("schoolName", "State University")
        val activity = Robolectric.buildActivity(CreateCourseActivity::class.java, intent).setup().get()

        activity.titleInput.setText("Introduction to Biology")
        activity.departmentInput.setText("BIO")
        activity.courseNumberInput.setText("101")
        shadowOf(activity).clickMenuItem(R.id.menuDone)
        waitFor(pauseMillis = 50) { activity.isFinishing.takeIf { it } }

        val folders = backend.backend.user("ada@example.com").folders
        assertEquals(listOf("BIO 101"), folders.map { it["name"] })
        assertEquals("BIO 101", backend.backend.course((folders[0]["library_folder_id"] as Number).toLong()))
        assertEquals(42, shadowOf(activity).resultCode)
        val course = shadowOf(activity).resultIntent.getParcelableExtra<CourseTag>("courseTag")!!
        assertEquals("BIO 101", course.name)
        assertEquals(folders[0]["library_folder_id"], course.courseId)
    }

    /** Lets the main looper and the app's background calls run until the value shows up (10 s at most). */
}
