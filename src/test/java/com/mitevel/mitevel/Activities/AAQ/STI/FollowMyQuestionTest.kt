package com.mitevel.mitevel.Activities.AAQ.STI

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.R
import com.mitevel.mitevel.started
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Follow my question: the asker opens the waiting question from My questions or a notification and adds to it by finger; the stand-in keeps the added text and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class FollowMyQuestionTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun askerAddsInfoToTheWaitingQuestion() {
        val (questionId, activity) = openWaitingQuestion(sentToTutors = false)
        addInfo(questionId, activity)
    }

    /** The same from the question's row on the launcher's Notifications tab, which opens the chat with the question's id as text. */
    @Test
    fun askerAddsInfoFromANotification() {
        val questionId = backend.askPaidQuestion(sentToTutors = false).questionId
        val ada = backend.backend.user("ada@example.com")
        backend.backend.notify(ada.userId, "qa_wait", "Your question is waiting")
        ada.notifications.last().putAll(mapOf("notification_category" to "qa", "action_params" to mapOf("question_id" to questionId)))
        val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        touch(launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).findViewById(R.id.chatTabFragment))
        val list = waitFor { launcher.findViewById<RecyclerView>(R.id.notifications_list)?.takeIf { it.childCount == 1 } }
        touch(waitFor(advanceMillis = 50) { list.getChildAt(0).takeIf { !list.isAnimating && !list.isLayoutRequested && !list.hasPendingAdapterUpdates() } })
        addInfo(questionId, Robolectric.buildActivity(StudentTutorInteractionActivity::class.java, started(launcher, StudentTutorInteractionActivity::class.java)).setup().get())
    }

    /** In the chat, the asker taps the "add to my question" cell, types a sentence and taps ADD TO QUESTION: the stand-in joins it to the question and the screen closes. */
    private fun addInfo(questionId: Long, activity: StudentTutorInteractionActivity) {
        val chat = activity.supportFragmentManager.findFragmentByTag(StudentTutorInteractionFragment.LOG_TAG) as StudentTutorInteractionFragment
        waitFor(pauseMillis = 45) { chat.messages.firstOrNull { it.itemId == 2L } }
        // The cell is the chat's last: the asker scrolls down to it and taps its card
        chat.stiRecyclerView.scrollToPosition(chat.messages.size - 1)
        val card = waitFor(pauseMillis = 45, advanceMillis = 50) {
            (0 until chat.stiRecyclerView.childCount).map { chat.stiRecyclerView.getChildAt(it) }
                .firstNotNullOfOrNull { it.findViewById<View>(R.id.add_to_my_question_card)?.takeIf { card -> card.isShown && card.height > 0 } }
        }
        touch(card)

        val addInfo = activity.supportFragmentManager.findFragmentByTag(IncludeAdditionalInfoFragment.LOG_TAG) as IncludeAdditionalInfoFragment
        addInfo.requireView().findViewById<EditText>(R.id.question_edit_view).setText("It came up in chapter 2.")
        touch(addInfo.binding.button.primaryButton)
        waitFor(pauseMillis = 45) { (backend.backend.question(questionId)["text"] as String).takeIf { "chapter 2" in it } }

        assertEquals("Is 91 a prime number? . It came up in chapter 2.", backend.backend.question(questionId)["text"])
        // The screen closes over the chat once the stand-in has taken it
        waitFor(pauseMillis = 45) { (activity.supportFragmentManager.findFragmentByTag(IncludeAdditionalInfoFragment.LOG_TAG) == null).takeIf { it } }
    }

    /** A comment typed in the chat reaches the stand-in, its cell turns from "Sending..." to the time the server gives, and the chat's fetch after the answer shows it again. */
    @Test
    fun askerCommentsInTheChat() {
        // Paid but not yet sent to the tutors: the chat shows its message field (it hides it while tutors are sought)
        val (questionId, activity) = openWaitingQuestion(sentToTutors = false)
        val chat = activity.supportFragmentManager.findFragmentByTag(StudentTutorInteractionFragment.LOG_TAG) as StudentTutorInteractionFragment
        waitFor(pauseMillis = 45) { chat.messages.firstOrNull { it.itemId == 2L } }
        activity.findViewById<EditText>(R.id.send_a_message_edit_text).setText("Does 7 divide it?")
        touch(activity.findViewById<View>(R.id.send_button))
        waitFor(pauseMillis = 45) { backend.backend.threadTexts(questionId, "comment").takeIf { it.isNotEmpty() } }

        val time = waitFor(pauseMillis = 45) {
            val cell = chat.stiRecyclerView.layoutChildren().firstOrNull { it.findViewById<TextView>(R.id.user_cell_text)?.text.toString() == "Does 7 divide it?" }
            cell?.findViewById<TextView>(R.id.user_cell_time)?.text?.toString()?.takeIf { it != "Sending..." }
        }
        assertEquals(listOf("Does 7 divide it?"), backend.backend.threadTexts(questionId, "comment"))
        assertTrue(time, time.isNotBlank() && time != "Failed to send.")

        // The chat rebuilds its list at each fetch and shows no comments while the question waits; once a tutor has answered, the comment is back from the stand-in's question
        waitFor(pauseMillis = 45, advanceMillis = 1000) { chat.messages.none { (it as? STIMessage)?.text == "Does 7 divide it?" }.takeIf { it } }
        backend.backend.answerQuestion(questionId, "Tutor Tom", "No: 7 times 13 is 91.")
        waitFor(pauseMillis = 45, advanceMillis = 1000) {
            chat.stiRecyclerView.layoutChildren().firstOrNull { it.findViewById<TextView>(R.id.user_cell_text)?.text.toString() == "Does 7 divide it?" }
        }
    }

    /** Asks the waiting question ([BackendRule.askPaidQuestion]) and opens the tutor chat as My questions does (QuestionViewHolder.onClick). */
    private fun openWaitingQuestion(sentToTutors: Boolean = true): Pair<Long, StudentTutorInteractionActivity> {
        val question = backend.askPaidQuestion(sentToTutors = sentToTutors)
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentTutorInteractionActivity::class.java).putExtra("question", question)
        return question.questionId to Robolectric.buildActivity(StudentTutorInteractionActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.layoutChildren(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }
}
