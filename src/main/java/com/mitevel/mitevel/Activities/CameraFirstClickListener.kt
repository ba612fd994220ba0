/*
 * Click listener for the rating module of a CameraFirstMainActivity, choosing its behaviour by the
 * action number fixed at construction: 0 hides the module, 1 marks it seen and dismisses it, 2 and
 * 3 open the rating dialog, and any other value opens the question's interaction screen.
 */
package com.mitevel.mitevel.Activities

import android.content.Intent
import android.view.View

import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.QuestionModel

class CameraFirstClickListener(val activity: CameraFirstMainActivity, val action: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                activity.hideRatingModule()
            }
            1->{
                activity.markSeenAndDismiss()
            }

            3->{
                // Cases 3 and 2 differ only in the third argument, false versus true; both need a
                // positive question id and last-shown time, otherwise the tap does nothing.
                if (activity.questionId > 0 && activity.lastShownTime > 0)
                    activity.showRatingDialog(activity.questionId,"home screen module",false,activity.lastShownTime)
            }

            2->{
                if (activity.questionId > 0 && activity.lastShownTime > 0)
                    activity.showRatingDialog(activity.questionId,"home screen module",true,activity.lastShownTime)
            }
            else->{
                // Unlike the rating cases, this check excludes only zero, and the screen opens the
                // first unrated answer rather than a model looked up by questionId.
                if (activity.questionId != 0L) {
                    val model = activity.ratingViewModel.unratedAnswers[0]
                    val intent = Intent(activity, StudentTutorInteractionActivity::class.java)
                    intent.putExtra("question", model)
                    intent.putExtra("isFromRatingModule", true)
                    activity.startActivityForResult(intent, 1127)

                    MyApplication.analyticsManager!!.logEventWithParam("View question button tapped", "questionID", activity.questionId.toString())
                }
            }
        }
    }
}
