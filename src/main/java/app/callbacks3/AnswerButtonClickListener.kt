/*
 * Taps reach RatingDialogFragment through the binding's listener field. For action 0, the primary
 * button's current label, not the action code, chooses between a network resubmit and returning to
 * rating. The resubmit result leaves this class only as an EventBus post.
 */
package app.callbacks3

import android.view.View
import android.widget.TextView
import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerRequestBody
import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerResponseBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Fragments.AAQ.STI.RatingDialogFragment
import com.mitevel.mitevel.R
import de.greenrobot.event.EventBus
import events.QuestionResubmittedEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import thanks.ThankYouBinding

/**
 * The rating sheet's thank-you buttons (RatingDialogFragment.showThankYou). Action 0 is the
 * primary button: "Resubmit" asks for a new answer thread and posts QuestionResubmittedEvent,
 * "Rate again" brings the rating view back. Actions 1 and 2 (secondary button, close icon) close
 * the sheet.
 */
class AnswerButtonClickListener(
    private val holder: ThankYouBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = holder.listener as RatingDialogFragment
        // Any nonzero action dismisses the sheet before the label is read.
        if (action != 0) {
            fragment.dismiss()
            return
        }
        // Any label other than the resubmit string takes the else branch.
        if ((holder.primaryButton as TextView).text == view.context.getText(R.string.resubmit)) {
            fragment.resubmittingDialog.show()
            val request = ReplaceAnswerRequestBody()
            request.isCallForCheck = false
            // enqueue returns at once, and the reply arrives later in the callback.
            RestClient.get().getQAService().replaceAnswerThread(fragment.answerThreadId, request)
                .enqueue(object : Callback<ReplaceAnswerResponseBody> {
                    override fun onResponse(call: Call<ReplaceAnswerResponseBody>, response: Response<ReplaceAnswerResponseBody>) {
                        // True needs both a successful HTTP status and isSubmitted true, so a null
                        // body posts false.
                        EventBus.getDefault().post(QuestionResubmittedEvent(response.isSuccessful && response.body()?.isSubmitted == true))
                    }

                    override fun onFailure(call: Call<ReplaceAnswerResponseBody>, t: Throwable) {
                        // Transport failures also post false, so each request posts exactly one
                        // event.
                        EventBus.getDefault().post(QuestionResubmittedEvent(false))
                    }
                })
        } else {
            fragment.ratingViewLayout.visibility = View.VISIBLE
            fragment.thankYouLayout.visibility = View.GONE
        }
    }
}
