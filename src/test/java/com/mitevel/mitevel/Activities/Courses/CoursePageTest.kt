/*
 * Checks that a course page opened through the app's own course-link helper shows only that
 * course's documents. Two courses with one document each are seeded, the launcher starts, the
 * helper starts NewCourseActivity, and that activity is then built from the captured intent. The
 * test polls until the BIO 101 notes title is visible before asserting.
 */
package com.mitevel.mitevel.Activities.Courses

import R.AppHelpers
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course's page, opened as the app opens it, shows the course's name and its documents (and not another course's). */
@RunWith(RobolectricTestRunner::class)
class CoursePageTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun coursePageShowsTheCourseAndItsDocuments() {
        backend.backend.addCourse(77, "BIO 101")
        backend.backend.addCourse(78, "CHEM 210")
        backend.backend.addDocument(4301, "Cell Biology Midterm Notes", "BIO 101", 3, 0)
        backend.backend.addDocument(4302, "Organic Chemistry Review", "CHEM 210", 4, 0)

        // Opened from the launcher, as the app's course links open it
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        AppHelpers.openCourse(launcher, 0, 77, "Search")
        // Started intents are taken off the launcher's queue until one targets NewCourseActivity.
        // When the queue is empty, nextStartedActivity gives null, which ends the sequence, and
        // first then throws.
        val intent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == NewCourseActivity::class.java.name }
        val course = Robolectric.buildActivity(NewCourseActivity::class.java, intent).setup().get()
        // The block yields null until the notes title shows up, so waitFor keeps polling through
        // the asynchronous load.
        val shown = waitFor { (screenTexts() + textViews(course.window.decorView)).takeIf { "Cell Biology Midterm Notes" in it } }

        assertTrue(shown.toString(), "BIO 101" in shown)
        assertTrue(shown.toString(), "Cell Biology Midterm Notes" in shown)
        // Course 78's document must be absent, which shows the page filters by course 77.
        assertFalse("Organic Chemistry Review" in shown)
    }
}
