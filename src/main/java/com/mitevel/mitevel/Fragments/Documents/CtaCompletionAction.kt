/*
 * Wraps a call-to-action click as a no-argument function that a layout helper can call later. The
 * constructor captures a target, an owner, a question id and a kind, and invoke runs one of two
 * branches based on kind.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Context
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import app.util3.AppUtils
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R

/**
 * Dispatches on kind. Kind 0 needs target to be a View and owner a DocumentQuestionFragment. Any
 * other kind needs an ManagedActivityResultLauncher<Any?, *> target and a Context owner; a mismatched pair throws ClassCastException.
 */
class CtaCompletionAction(
    private val target: Any,
    private val owner: Any,
    private val questionId: Long,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val stubView = target as View
                val fragment = owner as DocumentQuestionFragment
                stubView.visibility = View.GONE
                // The tapped stub is hidden and the paying indicator is shown before the
                // subscription check starts. The binding must be non-null at this point or the !!
                // throws.
                fragment.binding!!.payingForQuestion.visibility = View.VISIBLE
                fragment.checkSubscriptionAndUnlock(questionId, "smsVerificationCTA")
            }
            else -> {
                val activity = target as ManagedActivityResultLauncher<Any?, *>
                val context = owner as Context
                AppUtils.launchBuySubscription(activity, context, false)

                // The properties hold the localized action label and the question id as a string,
                // so id 42 is sent as "42". They are logged only after the purchase flow has been
                // launched.
                val eventProps = hashMapOf(
                    "Action Type" to context.getString(R.string.events_update_payment_method),
                    "Question Id" to questionId.toString()
                )
                MyApplication.analyticsManager!!.logEvent(
                    "Complete Action", eventProps
                )
            }
        }
    }
}
