package com.mitevel.mitevel.Activities.Courses

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.mitevel.mitevel.Activities.AutocompleteActivity
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A course the user creates at a school (from the add-a-course form's pickers) is stored by the backend and lands in the user's course list. */
@RunWith(RobolectricTestRunner::class)
class CreateCourseTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun createdCourseIsStoredAndInTheUsersCourses() {
        backend.signIn("ada@example.com", "secret1")
        backend.backend.addSchool(12, "State University")
        // As the app's add-a-course link opens it: AddCourseActivity, its school picker, then its course picker, whose
        // "search for" row (id -1) asks for a new course.
        val addCourse = Robolectric.buildActivity(AddCourseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddCourseActivity::class.java)).setup().get()
        pick(addCourse, R.id.schoolInput, "State")
        pick(addCourse, R.id.titleInput, "Introduction to Biology")
        val intent = shadowOf(addCourse).nextStartedActivityForResult.intent
        assertEquals(12L, intent.getLongExtra("schoolId", 0))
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

    /** Taps the field, types into the picker it opens and chooses the picker's last row, whose result goes back to the form. */
    private fun pick(form: AddCourseActivity, field: Int, typed: String) {
        idle()
        touch(form.findViewById(field))
        val started = shadowOf(form).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, started.intent).setup().get()
        picker.findViewById<EditText>(R.id.searchInput).setText(typed)
        val list = picker.findViewById<ListView>(R.id.suggestions)
        list.performItemClick(null, waitFor { (list.adapter.count - 1).takeIf { it >= 0 } }, 0L)
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }
}
