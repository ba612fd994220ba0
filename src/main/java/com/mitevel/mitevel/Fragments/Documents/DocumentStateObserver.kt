/*
 * Turns values emitted for a document question screen into UI changes on DocumentQuestionFragment,
 * with one branch per kind. Kind 0 opens an image viewer for an attachment position, kind 1 reacts
 * to attachment and rating states, kind 2 to question UI states, kind 3 to STI workflow events,
 * and any other kind to payment events. Each branch casts data to the type its kind expects, so
 * pairing a kind with the wrong stream throws ClassCastException. Every branch reads and changes
 * the fragment's fields and binding, which must exist whenever a !! is reached.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import android.widget.Toast
import com.mitevel.mitevel.Models.Documents.QuestionStatus
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.AttachmentState
import com.mitevel.mitevel.ViewModels.ErrorDismissedState
import com.mitevel.mitevel.ViewModels.ErrorHiddenState
import com.mitevel.mitevel.ViewModels.ErrorReportedState
import com.mitevel.mitevel.ViewModels.ErrorRetryState
import com.mitevel.mitevel.ViewModels.ErrorState
import com.mitevel.mitevel.ViewModels.PaymentEventState
import com.mitevel.mitevel.ViewModels.PaymentIdleState
import com.mitevel.mitevel.ViewModels.QuestionUiState
import com.mitevel.mitevel.ViewModels.RatingInfoLoadedState
import com.mitevel.mitevel.ViewModels.RetryAction
import com.mitevel.mitevel.ViewModels.STI.QuestionLoadedState
import com.mitevel.mitevel.ViewModels.STI.StiEvent
import com.mitevel.mitevel.ViewModels.STI.StiFooterState
import com.mitevel.mitevel.ViewModels.ShowLoadingState
import com.mitevel.mitevel.ViewModels.SuccessExplainWithAIState
import com.mitevel.mitevel.ViewModels.SuccessOccurrenceState
import com.mitevel.mitevel.ViewModels.SuccessSolveWithAIState
import com.mitevel.mitevel.ViewModels.SuccessState
import com.mitevel.mitevel.Utils.Views.resetMissingAnswerOrExplanationCTALayout
import com.mitevel.mitevel.Utils.Views.setLoadingStateMissingAnswerOrExplanationCTALayout
import com.mitevel.mitevel.Utils.Views.showPrimaryButtonMissingAnswerOrExplanationCTALayout
import kotlinx.coroutines.launch

/**
 * Kind is fixed at construction, so an instance always runs the same branch for every value it
 * receives.
 */
class DocumentStateObserver(
    private val fragment: DocumentQuestionFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Here data is the attachment index. An index outside the list throws, while a
                // null question or a null attachments list gives an empty image URL.
                val position = data as Int
                val attachment = fragment.question?.attachments?.get(position)
                val imageUrl = attachment?.url ?: ""

                val refererUrl = "https://www.docsite.example/u/file/" +
                    fragment.refererDocumentId.toLong()
                val session = AppSession.getInstance()!!
                val cookie = AppSession.sessionCookie
                val userAgent = ApiConstants.getUserAgent()
                // The referer, session cookie and user agent go into a HashMap, which is
                // Serializable and so can be put into the dialog's Bundle under "headers", next to
                // "image_url".
                val headers = hashMapOf(
                    Pair("referer", refererUrl),
                    Pair("Cookie", cookie),
                    Pair("User-Agent", userAgent)
                )
                // The dialog gets its inputs from arguments rather than setters, so they survive
                // recreation. Showing it on the child fragment manager ties it to this fragment.
                ImageViewerDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("image_url", imageUrl)
                        putSerializable("headers", headers)
                    }
                }.show(fragment.childFragmentManager, ImageViewerDialogFragment::class.java.name)
            }

            1 -> {
                val attachState = data as AttachmentState
                when {
                    // While loading, the answer state is rebound only for the four statuses that
                    // still have no answer. Any other status, or a null question, leaves the view
                    // unchanged.
                    attachState is ShowLoadingState -> {
                        when (fragment.question?.status) {
                            QuestionStatus.Unanswered -> fragment.bindAnswerState()
                            QuestionStatus.NeedsActionForAnswer -> fragment.bindAnswerState()
                            QuestionStatus.SubmittedRequestForAnswer -> fragment.bindAnswerState()
                            QuestionStatus.RequestNoOffers -> fragment.bindAnswerState()
                            else -> { /* no-op */ }
                        }
                    }

                    // The question status decides which view shows the loaded rating info. Human
                    // answers and Error go to bindAnswerDetails, AI or requested explanations to
                    // showExplanation, and AI answers to showAnswer. A missing text is passed as
                    // an empty string.
                    attachState is RatingInfoLoadedState -> {
                        val ratingInfo = attachState.ratingInfoObject
                        when (fragment.question?.status) {
                            QuestionStatus.Answered, QuestionStatus.RequestOfferedAnswer -> {
                                fragment.bindAnswerDetails(ratingInfo)
                            }
                            QuestionStatus.ExplainedByAI, QuestionStatus.SubmittedRequestForExplanation -> {
                                fragment.showExplanation(ratingInfo, fragment.question?.explanation ?: "")
                            }
                            QuestionStatus.AnsweredByAI -> {
                                fragment.showAnswer(ratingInfo, fragment.question?.answer ?: "")
                            }
                            QuestionStatus.Error -> {
                                fragment.bindAnswerDetails(ratingInfo)
                            }
                            else -> { /* no-op */ }
                        }
                    }

                    attachState is RetryAction -> {
                        // no-op
                    }

                    else -> { /* no-op */ }
                }
            }

            2 -> {
                val state = data as QuestionUiState
                when {
                    // A new question occurrence was created, and it is logged together with the
                    // current occurrence id and the CTA source. The question must be non-null here
                    // or the !! throws.
                    state is SuccessOccurrenceState -> {
                        val createdId = state.createdQuestionId
                        fragment.logAnswerAction(
                            createdId,
                            fragment.question!!.occurrenceId,
                            "answerOrExplanationCTA"
                        )
                    }

                    // Both dialog calls are null-checked, so nothing happens when no dialog is
                    // active.
                    state is ErrorState -> {
                        fragment.activeDialog?.updateState(3)
                        fragment.activeDialog?.showContent()
                    }

                    // ErrorHiddenState and ErrorReportedState follow the same pattern on different
                    // views. The no-answer or unlock-prompt layout is put into its loading state
                    // if it has been inflated, and then the answer card or the explanation is
                    // revealed.
                    state is ErrorHiddenState -> {
                        fragment.binding!!.run {
                            fragment.noAnswerView?.let { setLoadingStateMissingAnswerOrExplanationCTALayout(it) }
                            viewAnswer.visibility = View.VISIBLE
                            viewAnswer.showAnswerCard()
                        }
                    }

                    state is ErrorReportedState -> {
                        fragment.binding!!.run {
                            fragment.unlockPromptView?.let { setLoadingStateMissingAnswerOrExplanationCTALayout(it) }
                            viewAnswer.visibility = View.VISIBLE
                            viewAnswer.showExplanation()
                        }
                    }

                    // AI answers and explanations are shown with the rating reasons that
                    // ratingViewModel already holds, not with newly loaded rating info.
                    state is SuccessSolveWithAIState -> {
                        fragment.showAnswer(
                            fragment.ratingViewModel.ratingReasons,
                            state.answer
                        )
                    }

                    state is SuccessExplainWithAIState -> {
                        fragment.showExplanation(
                            fragment.ratingViewModel.ratingReasons,
                            state.explanation
                        )
                    }

                    // If the no-answer view exists it is made visible. Otherwise the
                    // missingAnswerView stub is inflated once and tagged with viewTag like the
                    // other inflated prompts. Either way, the layout is then reset.
                    state is ErrorDismissedState -> {
                        val msg = fragment.getString(R.string.error_tha_something_went_wrong)
                        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
                        fragment.noAnswerView?.visibility = View.VISIBLE
                        fragment.binding!!.viewAnswer.visibility = View.GONE
                        if (fragment.noAnswerView == null) {
                            fragment.noAnswerView = fragment.binding!!.missingAnswerView.inflate()
                            fragment.noAnswerView?.tag = fragment.viewTag
                        }
                        resetMissingAnswerOrExplanationCTALayout(fragment.noAnswerView!!)
                    }

                    // Unlike ErrorDismissedState, this branch never inflates anything, so
                    // unlockPromptView must already exist or the !! throws. States not listed in
                    // this when are ignored.
                    state is ErrorRetryState -> {
                        val msg = fragment.getString(R.string.error_tha_something_went_wrong)
                        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
                        fragment.binding!!.viewAnswer.hideExplanation()
                        resetMissingAnswerOrExplanationCTALayout(fragment.unlockPromptView!!)
                    }
                }
            }

            3 -> {
                val event = data as StiEvent
                when (event) {
                    is QuestionLoadedState -> {
                        // Events for another occurrence are dropped. If the question is null, the
                        // event is dropped unless its occurrence id is also null.
                        if (fragment.question?.occurrenceId != event.extractedQuestionOccurrenceId) {
                            return
                        }
                        val questionId = event.questionId
                        // Skip if the workflow status belongs to another question
                        val status = fragment.question?.workflowStatusObject
                        // A workflow status naming a different question id also stops processing.
                        // With no status object, the event goes on.
                        if (status != null && fragment.question?.workflowStatusObject!!.questionId != questionId) {
                            return
                        }
                        // An unmatched state string shows no prompt, but the event still reaches
                        // the page reload below.
                        when (event.state) {
                            "GET_TUTOR_ANSWER" -> {
                                // The source must equal "answerOrExplanationCTA" exactly, case
                                // included. In that case the dialog state is changed and the retry
                                // dialog waits 1000 ms. For any other source it is posted with 0
                                // ms, which still runs on a later pass of the main thread rather
                                // than inline.
                                val delay = if (event.source.equals("answerOrExplanationCTA", false)) {
                                    fragment.activeDialog?.updateState(2)
                                    1000L
                                } else {
                                    0L
                                }
                                fragment.mainHandler.postDelayed({
                                    fragment.showRetryDialog()
                                }, delay)
                            }

                            "QUESTION_RESOLVED" -> {
                                fragment.showRetryDialog()
                            }

                            "WAIT_FOR_SMS_VERIFICATION" -> {
                                // A ViewStub loses its parent once it is inflated, so this check
                                // inflates the SMS prompt at most once. A repeated event leaves
                                // the existing prompt as it is.
                                if (fragment.binding!!.needsSmsVerification.parent != null) {
                                    fragment.activeDialog?.showContent()
                                    // Tagged views are cleared before the new stub is inflated and
                                    // given the same viewTag. The other prompt branches here
                                    // follow the same order.
                                    fragment.clearTaggedViews()
                                    val stubView = fragment.binding!!.needsSmsVerification.inflate()
                                    val stubTag = fragment.viewTag
                                    stubView.tag = stubTag
                                    val title = fragment.getString(R.string.sms_verify_title)
                                    val subtitle = fragment.getString(R.string.sms_verify_subtitle)
                                    val cta = fragment.getString(R.string.sms_verify_cta)
                                    showPrimaryButtonMissingAnswerOrExplanationCTALayout(
                                        stubView, title, subtitle, cta, TaskInvoker(fragment, 0, questionId) as () -> Any
                                    )
                                }
                            }

                            "WAIT_FOR_PAYMENT" -> {
                                val session = AppSession.getInstance()!!
                                // Users with session data get the payment-retry prompt, whose
                                // button runs CtaCompletionAction with kind 0 to hide this stub
                                // and check the subscription. Everyone else gets the
                                // out-of-credits prompt, and each prompt inflates only while its
                                // stub is still attached.
                                if (AppSession.hasUserData()) {
                                    if (fragment.binding!!.waitingForPaymentWithNewCredits.parent != null) {
                                        fragment.activeDialog?.showContent()
                                        fragment.clearTaggedViews()
                                        val stubView = fragment.binding!!.waitingForPaymentWithNewCredits.inflate()
                                        val stubTag = fragment.viewTag
                                        stubView.tag = stubTag
                                        val title = fragment.getString(R.string.dialog_ran_out_of_credits)
                                        val subtitle = fragment.getString(R.string.table_view_upgrade_title)
                                        val cta = fragment.getString(R.string.payment_method_try_again_description)
                                        showPrimaryButtonMissingAnswerOrExplanationCTALayout(
                                            stubView, title, subtitle, cta, CtaCompletionAction(stubView, fragment, questionId, 0)
                                        )
                                    }
                                } else if (fragment.binding!!.outOfCredits.parent != null) {
                                    // Initialises the purchase view model
                                    fragment.purchaseViewModel
                                    // The event records the document, occurrence and question ids
                                    // and the question type. A null question gives "null" for the
                                    // occurrence and an empty type.
                                    val eventProps = LinkedHashMap<String, String>()
                                    eventProps["document_id"] = fragment.refererDocumentId.toString()
                                    eventProps["occurence_id"] = fragment.question?.occurrenceId.toString()
                                    eventProps["question_id"] = questionId.toString()
                                    eventProps["question_type"] = fragment.question?.questionType ?: ""
                                    MyApplication.analyticsManager!!.logEvent(
                                        "ATD - user out of credits", eventProps
                                    )
                                    fragment.activeDialog?.showContent()
                                    fragment.clearTaggedViews()
                                    val stubView = fragment.binding!!.outOfCredits.inflate()
                                    val stubTag = fragment.viewTag
                                    stubView.tag = stubTag
                                    val title = fragment.getString(R.string.sms_verify_title)
                                    val subtitle = fragment.getString(R.string.sms_verify_msg)
                                    val cta = fragment.getString(R.string.events_get_started_now)
                                    showPrimaryButtonMissingAnswerOrExplanationCTALayout(
                                        stubView, title, subtitle, cta, TaskInvoker(fragment, 1, questionId) as () -> Any
                                    )
                                }
                            }
                        }
                        // After the state handling, a non-blank source makes the host reload its
                        // pages. The host must be an UnlockedDocFragment or the cast throws, and a
                        // null host skips the reload.
                        if (!event.source.isNullOrBlank()) {
                            fragment.host?.let { (it as UnlockedDocFragment).loadPages() }
                        }
                    }

                    is StiFooterState -> {
                        // no-op
                    }
                }
            }

            else -> {
                // Success is shown in a coroutine on the fragment's lifecycle scope, which is
                // cancelled when that lifecycle is destroyed. The idle singleton shows the retry
                // dialog, and any other payment state does nothing.
                val paymentEvent = data as PaymentEventState
                when (paymentEvent) {
                    is SuccessState -> {
                        fragment.lifecycleScope.launch {
                            fragment.showPurchaseSuccess()
                        }
                    }

                    PaymentIdleState.INSTANCE -> {
                        fragment.showRetryDialog()
                    }
                }
            }
        }
    }
}
