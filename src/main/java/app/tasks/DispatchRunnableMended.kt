/*
 * Runs one of two jobs chosen by kind. Kind 14 logs a setup-failure event with the target map as
 * its properties. Kind 25 requests a question's lifecycle state and reposts itself on the
 * fragment's questionStatePoller every 10000 ms. Any other kind throws the target, cast to
 * Exception, wrapped in a RuntimeException.
 */
@file:JvmName("DispatchRunnableKt")
package app.tasks

import com.mitevel.mitevel.API.Callbacks.QA.STI.QuestionLifeCycleStateCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import java.util.HashMap

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                MyApplication.analyticsManager!!.logEvent("CKEditor Set Up Failed", target as HashMap<String, String>)
            }
            25 -> {
                val service = RestClient.getInstance().getQAService()
                val fragment = target as IncludeAdditionalInfoFragment
                service.getQuestionLifeCycleState(fragment.questionId).enqueue(QuestionLifeCycleStateCallback("QuestionAdditionalInfoFragment", true))
                // Reposting this same instance keeps the polling going until it is removed from
                // questionStatePoller.
                fragment.questionStatePoller.postDelayed(this, 10000L)
            }
            else -> throw RuntimeException(target as Exception)
        }
    }
}
