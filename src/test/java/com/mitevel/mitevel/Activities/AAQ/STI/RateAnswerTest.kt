package com.mitevel.mitevel.Activities.AAQ.STI

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.AAQ.STI.AnswerRatingDetailsFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rate an answer: in the tutor chat the asker rates the tutor's answer unhelpful with a reason and a comment; the stand-in keeps the rating. */
@RunWith(RobolectricTestRunner::class)
class RateAnswerTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun askerRatesTheAnswerUnhelpfulWithAReason() {
        // Asked as TagQuestionFragment asks, paid, and answered by a tutor
        val question = backend.askPaidQuestion()
        val answerThreadId = backend.backend.answerQuestion(question.questionId, "Tom", "Yes, 91 is prime.")

        // My questions opens the tutor chat; the answered question offers the thumbs
        val (activity, chat) = openChat(question)
        waitFor(pauseMillis = 45) { chat.rateTheAnswerView.takeIf { it.visibility == View.VISIBLE } }
        touch(activity.findViewById<View>(R.id.dislike_Answer))

        val sheet = (activity.supportFragmentManager.findFragmentByTag("AnswerRatingDetailsFragment") as AnswerRatingDetailsFragment).requireDialog()
        touch(sheet.findViewById<View>(R.id.incorrect_answer))
        sheet.findViewById<EditText>(R.id.comment_input).setText("7 times 13 is 91.")
        touch(sheet.findViewById<View>(R.id.submit_feedback_button_layout).findViewById<View>(R.id.secondary_button))
        val rating = waitFor(pauseMillis = 45) { backend.backend.answerRating(answerThreadId, backend.backend.user("ada@example.com").userId)?.takeIf { it.containsKey("reasons") } }

        assertEquals(false, rating["helpful"])
        assertEquals(listOf("Incorrect Answer"), rating["reasons"])
        assertEquals("7 times 13 is 91.", rating["comment"])
    }

    /** The message field touched while the question still waits (the thumbs hidden) leaves the thumbs whole: once the tutor answers they show and take the tap. */
    @Test
    fun messageFieldTouchedWhileWaitingKeepsTheRating() {
        // Paid but not yet sent to the tutors: the chat shows its message field
        val question = backend.askPaidQuestion(sentToTutors = false)
        val (activity, chat) = openChat(question)
        waitFor(pauseMillis = 45) { chat.messages.firstOrNull { it.itemId == 2L } }
        touch(activity.findViewById<View>(R.id.send_a_message_edit_text))

        backend.backend.answerQuestion(question.questionId, "Tom", "Yes, 91 is prime.")
        waitFor(pauseMillis = 45, advanceMillis = 1000) { chat.rateTheAnswerView.takeIf { it.visibility == View.VISIBLE } }
        touch(activity.findViewById<View>(R.id.dislike_Answer))
        waitFor { activity.supportFragmentManager.findFragmentByTag("AnswerRatingDetailsFragment") }
    }

    /** A question still waiting for its tutor offers no thumbs: the chat shows the "add to my question" cell instead. */
    @Test
    fun waitingQuestionOffersNoRating() {
        val question = backend.askPaidQuestion()

        val (_, chat) = openChat(question)
        waitFor(pauseMillis = 45) { chat.messages.firstOrNull { it.itemId == 2L } }

        assertEquals(View.GONE, chat.rateTheAnswerView.visibility)
    }

    /** The tutor chat opened on [question] as My questions opens it: the activity and its chat fragment. */
    private fun openChat(question: QuestionModel): Pair<StudentTutorInteractionActivity, StudentTutorInteractionFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentTutorInteractionActivity::class.java).putExtra("question", question)
        val activity = Robolectric.buildActivity(StudentTutorInteractionActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag(StudentTutorInteractionFragment.LOG_TAG) as StudentTutorInteractionFragment
    }
}
