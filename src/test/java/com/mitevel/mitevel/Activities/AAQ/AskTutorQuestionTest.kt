package com.mitevel.mitevel.Activities.AAQ

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults.CourseAutocompleteResult
import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.Adapters.QA.TagSubjectFamilyAdapter.SubjectListDO
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment
import com.mitevel.mitevel.Fragments.AAQ.TagQuestionFragment
import com.mitevel.mitevel.Models.QA.TagViewModel
import com.mitevel.mitevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Ask a tutor question (job 10): the AskQuestionActivity form, its tags, submit; the backend stand-in stores the question and finds it again. */
@RunWith(RobolectricTestRunner::class)
class AskTutorQuestionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun submittedQuestionIsStoredAndFoundAgain() {
        // Opened as the app opens it: the tutor chat's rating page, "Ask new question" (AnswerRatingDetailsFragment).
        val activity = Robolectric.buildActivity(AskQuestionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java).putExtra("Source", "STI Rating Page")).setup().get()
        ShadowLooper.idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentByTag(AskQuestionFormFragment.LOG_TAG)!!
        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("What is the derivative of x squared?")
        form.requireView().findViewById<Button>(R.id.primary_button).performClick()
        ShadowLooper.idleMainLooper()

        // The user's picks on the subject, school and course screens land in the activity's TagViewModel.
        ViewModelProvider(activity)[TagViewModel::class.java].apply {
            subject = SubjectListDO("Calculus", "12", true)
            school = SchoolAutocompleteResult().apply { schoolId = 7L; schoolName = "Lovelace College" }
            course = CourseAutocompleteResult().apply { courseId = "33"; courseNum = "101"; courseName = "MATH 101"; deptAcro = "MATH" }
        }
        val tags = activity.supportFragmentManager.findFragmentByTag(TagQuestionFragment.LOG_TAG)!!
        tags.onResume()
        tags.requireView().findViewById<Button>(R.id.primary_button).performClick()

        val asked = waitFor { CurrentUser.get().mostRecentlyUpdatedQuestions.firstOrNull() }
        val stored = backend.backend.question(asked.questionId)
        assertEquals("What is the derivative of x squared?", stored["text"])
        assertEquals(backend.backend.user("ada@example.com").userId, stored["userId"])
    }

    @Test
    fun questionUnderTenCharactersCannotGoOn() {
        val activity = Robolectric.buildActivity(AskQuestionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java).putExtra("Source", "STI Rating Page")).setup().get()
        ShadowLooper.idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentByTag(AskQuestionFormFragment.LOG_TAG)!!
        val next = form.requireView().findViewById<Button>(R.id.primary_button)
        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("x + 1 = ?")
        // Nine characters: the Next button stays disabled (a disabled view takes no tap)
        assertFalse(next.isEnabled || next.isClickable)

        form.requireView().findViewById<EditText>(R.id.question_edit_view).setText("x + 1 = 3?")
        assertTrue(next.isEnabled)
    }
}
