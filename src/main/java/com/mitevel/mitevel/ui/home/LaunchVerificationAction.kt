/*
 * Launches a follow-up screen for the latest asked tutor question: phone verification in mode 0,
 * adding a card otherwise. Both branches read the question's tag, pass it to the launched activity
 * as the "questionId" extra, and start it through the supplied result launcher. After launch
 * returns, each branch logs a "Complete Action" event whose Action Type comes from a string
 * resource and whose Question Id is the tag as text.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel

internal class LaunchVerificationAction(
    private val viewModel: TutorQuestionViewModel,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    // 0: phone number verification; otherwise: payment method
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Both `latestAskedTutorQuestionData` and its `tag` must be non-null, or this throws
                // before any screen is launched.
                val questionId = viewModel.latestAskedTutorQuestionData!!.tag!!
                val intent = Intent(context, SMSVerificationRedesignActivity::class.java)
                // The same tag is sent as the intent extra and logged as the Question Id
                // parameter, so both carry one value.
                intent.putExtra("questionId", questionId)
                activityLauncher.launch(intent)
                // The event is logged right after launch returns, before any result from the
                // launched screen arrives.
                val params = HashMap<String, String>()
                params["Action Type"] = context.getString(R.string.complete_phone_number_verification)
                params["Question Id"] = questionId.toString()
                // analyticsManager must be non-null; otherwise !! throws after the activity has
                // already been launched.
                MyApplication.analyticsManager!!.logEvent("Complete Action", params)
            }

            else -> {
                // This branch has the same non-null requirements as the phone branch; only the
                // activity class and the action-type string differ.
                val questionId = viewModel.latestAskedTutorQuestionData!!.tag!!
                val intent = Intent(context, AddCreditCardActivity::class.java)
                intent.putExtra("questionId", questionId)
                activityLauncher.launch(intent)
                val params = HashMap<String, String>()
                params["Action Type"] = context.getString(R.string.complete_payment_method)
                params["Question Id"] = questionId.toString()
                MyApplication.analyticsManager!!.logEvent("Complete Action", params)
            }
        }
    }
}
