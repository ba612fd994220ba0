/*
 * Turns each QaAction gathered from a flow into writes on Compose state that the caller hoisted,
 * and for some outcomes starts another activity for a result. The handler keeps no state of its
 * own: every value it reads or writes comes in through the constructor, so the calling composition
 * redraws from those MutableStates. Every branch sets loadingState, and every branch except
 * start/purchase also sets visibleState. Outcomes that need a user step (login, card,
 * subscription, SMS) close the dialog and launch a screen. Message outcomes pick one of three
 * strings and show the dialog.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import com.mitevel.mitevel.ViewModels.QA.QaAction
import com.mitevel.mitevel.ViewModels.QA.QaAnswerAction
import com.mitevel.mitevel.ViewModels.QA.QaReportAction
import com.mitevel.mitevel.ViewModels.QA.QaSkipAction
import com.mitevel.mitevel.ViewModels.QA.QaSubmitAction
import com.mitevel.mitevel.ViewModels.QA.QuestionViewModel
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import app.util3.AppUtils
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

class QaEventHandler(
    private val textState: MutableState<String>,
    private val text: String,
    private val loadingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val context: Context,
    private val qaViewModel: QuestionViewModel,
    private val navigationLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val secondaryState: MutableState<Boolean>,
    private val tertiaryState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val firstMessage: String,
    private val secondMessage: String,
    private val defaultMessage: String,
    private val creditCardLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val smsVerificationLauncher: ManagedActivityResultLauncher<Intent, *>
) : FlowCollector<QaAction> {
    /**
     * A branch only overwrites the fields it names. For example, secondaryState and tertiaryState
     * stay true after being set, because nothing in this handler resets them.
     */
    override suspend fun emit(value: QaAction) {
        when (value) {
            // Both actions put the supplied text into textState and turn loading on without
            // touching visibility, so a dialog already on screen stays up.
            QaAnswerAction.StartNewQuestionProcess,
            QaAnswerAction.PurchaseEvent -> {
                textState.value = text
                loadingState.value = true
            }

            // Closes the dialog before opening the login screen, so the loading indicator does not
            // stay on while the user signs in.
            QaAnswerAction.NotAllowedToPurchase -> {
                loadingState.value = false
                visibleState.value = false
                loginLauncher.launch(
                    Intent(
                        context,
                        LoginSignUpActivity::class.java
                    )
                )
            }

            QaAnswerAction.PaymentNotComplete -> {
                loadingState.value = false
                visibleState.value = false
                // The card screen gets the request tag as a Long extra named "questionId". If the
                // view model has no pending request or the tag is null, nothing launches, but the
                // dialog has already been closed.
                qaViewModel.tutorQuestionRequest?.tag?.let { tag ->
                    val intent = Intent(context, AddCreditCardActivity::class.java)
                    intent.putExtra("questionId", tag.toLong())
                    creditCardLauncher.launch(intent)
                }
            }

            // Unlike the card and SMS branches, no question id is passed here; the subscription
            // flow is started through the navigation launcher with the flag true.
            QaAnswerAction.PaymentNotVerified -> {
                loadingState.value = false
                visibleState.value = false
                AppUtils.launchBuySubscription(navigationLauncher, context, true)
            }

            QaAnswerAction.SmsNotVerified -> {
                loadingState.value = false
                visibleState.value = false
                // Same pattern as the card branch, but the id goes to the SMS verification
                // launcher instead.
                qaViewModel.tutorQuestionRequest?.tag?.let { tag ->
                    val intent = Intent(context, SMSVerificationRedesignActivity::class.java)
                    intent.putExtra("questionId", tag.toLong())
                    smsVerificationLauncher.launch(intent)
                }
            }

            QaAnswerAction.AnswerFromTutor -> {
                loadingState.value = false
                visibleState.value = false
                // A tutor answer raises secondaryState, while a bot answer below raises
                // tertiaryState.
                secondaryState.value = true
            }

            QaAnswerAction.AnswerFromGptBot -> {
                loadingState.value = false
                visibleState.value = false
                tertiaryState.value = true
            }

            is QaSubmitAction -> {
                // Any QaSubmitAction shows firstMessage, NotEligibleAtAll shows secondMessage, and
                // the remaining message outcomes show defaultMessage; all three then show the
                // dialog.
                messageState.value = firstMessage
                loadingState.value = false
                visibleState.value = true
            }

            QaAnswerAction.NotEligibleAtAll -> {
                messageState.value = secondMessage
                loadingState.value = false
                visibleState.value = true
            }

            QaAnswerAction.NoAnswer, is QaSkipAction, is QaReportAction -> {
                messageState.value = defaultMessage
                loadingState.value = false
                visibleState.value = true
            }

            // Closes the dialog and stops loading without writing messageState, so any earlier
            // message stays stored but is hidden.
            QaAnswerAction.AbandonedQuestionProcessBecauseNoAnswerFound -> {
                visibleState.value = false
                loadingState.value = false
            }
        }
    }
}
