package com.mitevel.mitevel.Fragments.AAQ.STI

import android.view.View
import app.network.callbacks.QuestionFetchCallback
import com.mitevel.mitevel.API.RestClient

/**
 * [Runnable] owned by [StudentTutorInteractionFragment].
 * [kind] `0` re-fetches the question and re-schedules itself every 10 seconds;
 * any other value hides the "re-submitted" banner.
 */
class QaPollingTask(
    private val fragment: StudentTutorInteractionFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The `!!` throws if the fragment has no question when the task runs.
                RestClient.getInstance().getQAService().fetchQuestionFullView(fragment.question!!.id)
                    .enqueue(
                        QuestionFetchCallback(
                            fragment.question, true,
                            "STI_QA_Fragment", hidePageProgress = false
                        )
                    )
                // Re-posts itself after 10,000 ms, so polling continues until this task is removed
                // from mainHandler.
                fragment.mainHandler.postDelayed(this, 1000L * 10L)
            }
            else -> fragment.resubmittedBanner.visibility = View.GONE
        }
    }
}
