/*
 * Turns a click on a question cell into one of three actions chosen by action. Value 0 opens
 * StudentTutorInteractionActivity for a result, carrying the question and a flag marking it as
 * coming from the rating module. Value 1 and every other value show the rating dialog for the
 * question's id and answer thread. They differ only in the boolean passed to showRatingDialog and
 * in that the fallback also stores the id in the activity's questionId.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.qa.thread.MultiTypeListAdapter
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Models.QA.QuestionModel

internal class QaClickListener(
    private val host: MultiTypeListAdapter,
    private val qa: QuestionModel,
    private val action: Int
) : View.OnClickListener {
    /**
     * Every branch casts host.listener to CameraFirstMainActivity, so any other listener type throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val context = host.listener as CameraFirstMainActivity

                val activity = context as BaseActivity

                val intent = Intent(activity, StudentTutorInteractionActivity::class.java)
                intent.putExtra("question", qa)
                intent.putExtra("isFromRatingModule", true)
                // The result returns to the activity under request code 1127, which its result
                // handling has to match.
                activity.startActivityForResult(
                    intent,
                    1127,
                )
            }
            1 -> {
                val context = host.listener as CameraFirstMainActivity
                context.showRatingDialog(
                    qa.id,
                    "rate previous answers",
                    true,
                    qa.answerThreadId
                )
            }
            else -> {
                val context = host.listener as CameraFirstMainActivity
                val id = qa.id
                val answerThreadId = qa.answerThreadId
                // questionId is set before showRatingDialog, so the activity already holds the id
                // when the dialog is requested.
                context.questionId = id
                context.showRatingDialog(
                    id,
                    "rate previous answers",
                    false,
                    answerThreadId
                )
            }
        }
    }
}
