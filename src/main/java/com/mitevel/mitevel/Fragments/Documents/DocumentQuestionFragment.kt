/*
 * Shows one question from a document inside a bottom sheet. The sheet binds the answer, the
 * step-by-step explanation, the rating controls, and the prompts that let the user unlock content.
 * onCreate reads the question and the document id from the arguments, logs analytics and starts
 * loading the rating. The rating-state observer then picks bindAnswerState when there is no answer
 * and bindAnswerDetails otherwise. Unlock requests go through showVerificationDialog and
 * checkSubscriptionAndUnlock to card, subscription or SMS activities, or to a purchase coroutine,
 * and onActivityResult picks up their outcomes. Prompt views are inflated from ViewStubs and
 * tagged with viewTag, so clearTaggedViews can hide the current prompt before another is shown.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mitevel.mitevel.databinding.MissingAnswerOrExplanationCtaLayoutBinding
import com.mitevel.mitevel.API.Callbacks.VoidCallBack
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Utils.Views.AnswerCardGreenView
import com.mitevel.mitevel.Utils.Views.QuestionButton
import com.mitevel.mitevel.Utils.Views.RatingView
import com.mitevel.mitevel.Utils.Views.StepByStepExplanationView
import com.mitevel.mitevel.Utils.Views.VerifiedExpertView
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import com.mitevel.mitevel.ViewModels.PayForQaViewModel
import com.mitevel.mitevel.ViewModels.PayForQuestionCoroutine
import com.mitevel.mitevel.ViewModels.SuccessState
import com.mitevel.mitevel.ViewModels.AttachmentState
import com.mitevel.mitevel.ViewModels.RatingInfoLoadedState
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.mitevel.mitevel.ViewModels.STI.loadQuestionStateLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Utils.Views.getMissingAnswerOrExplanationCTALayout
import com.mitevel.mitevel.Utils.Views.getSubTitleAndDescriptionView
import com.mitevel.mitevel.Utils.Views.showPrimaryButtonMissingAnswerOrExplanationCTALayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import prefs.UserPrefs
import com.mitevel.mitevel.databinding.BottomsheetQuestionDetailBinding
import decorations.SpacingItemDecoration
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.Models.Documents.QuestionStatus
import app.model2.RatingInfo2
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.ui.profile.DunningStateBanner
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import kotlin.math.roundToInt

/**
 * A sheet whose binding exists only after onCreateView, so every show and bind method must run
 * once the view is created. host is read here but never assigned; when it is null, the title and
 * up-arrow changes in onCreate and onDismiss are skipped. When it is set, it must be an
 * UnlockedDocFragment, or the casts throw.
 */
class DocumentQuestionFragment : InjectableDocumentsFragment() {
    /**
     * Holds the argument and extra keys. The request codes 1108 (SMS), 1109 (card) and 1111
     * (subscription) are inline literals, sent with startActivityForResult and matched again in
     * onActivityResult.
     */
    companion object {
        /** Question id extra exchanged with [SMSVerificationRedesignActivity] and [AddCreditCardActivity]. */
        private const val RESULT_ARG_QUESTION_ID = "questionId"

        /** Question id extra exchanged with [BuySubscriptionActivity]. */
        private const val OUT_OF_CREDITS = "document_question_id"

        /** Argument holding the question object. */
        private const val ARG_QUESTION_OBJECT = "question"

        /** Argument holding the enclosing document's id. */
        private const val ARG_REFERER_DOCUMENT_ID = "referer_document_id"

        /** Argument holding the enclosing document's hash. */
        private const val ARG_DOCUMENT_HASH = "document_hash"
    }

    /**
     * Deserialized from the arguments in onCreate. showAnswer and showExplanation change its
     * status, answer and explanation in place, then hand it to the host through replaceQuestion.
     * Methods that dereference it with !! need the argument to have been supplied.
     */
    var question: QuestionObject? = null
    /**
     * Stays 0 when the argument is absent. It is sent as "document_id" in the analytics
     * parameters, the SMS verification intent and loadRating.
     */
    var refererDocumentId: Long = 0L

    // The sheet shown while the user is unlocking an answer.
    var activeDialog: PreparingToSendToTutorDialog? = null

    /**
     * When set, it is cast to UnlockedDocFragment. onCreate hides that fragment's title and up
     * arrow, and onDismiss restores them along with its container's children.
     */
    var host: DocumentsRetainable? = null

    // Inflated prompt views, reused instead of inflating their ViewStubs again.
    var noAnswerView: View? = null
    /**
     * The root inflated from missingExplanationView, shared by showExplanation, showAnswer and
     * bindAnswerDetails. ViewStub.inflate throws once the stub has left its parent, so after the
     * first inflation every caller must go through this reference.
     */
    var unlockPromptView: View? = null
    /**
     * Assigned in onCreateView only after every required child view has been found. Because
     * readers use binding!!, calling any bind or show method before view creation throws.
     */
    var binding: BottomsheetQuestionDetailBinding? = null

    // Dynamically inflated views are tagged with this string so that clearTaggedViews() can hide them.
    val viewTag = "view_below_answer"

    /**
     * Replaced in onCreate by the ARG_DOCUMENT_HASH argument, with an empty string as the fallback
     * when it is missing.
     */
    var documentHash: String? = String()

    /**
     * Fragment-scoped. onCreate forwards each non-null stateLiveData value to
     * DocumentStateObserver with kind 2.
     */
    val learningPanelViewModel: UnlockedDocViewModel by viewModels()

    /**
     * Fragment-scoped, so the coroutines started by logAnswerAction in its viewModelScope are
     * cancelled when this fragment's view models are cleared. Its clarifyStateAlias values go to
     * DocumentStateObserver with kind 3.
     */
    private val stiViewModel: AnswerFeedbackViewModel by viewModels()

    /**
     * Receives the purchase started in checkSubscriptionAndUnlock. When its result LiveData emits
     * a SuccessState, logAnswerAction runs for that question with a null trigger.
     */
    val purchaseViewModel: PayForQaViewModel by viewModels()

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Scoped with activityViewModels, so it belongs to the host activity rather than this sheet,
     * and it outlives each dismissal. onCreate calls loadRating every time the sheet is created.
     */
    val ratingViewModel: RatingViewModel by activityViewModels()

    /**
     * Starts false. checkSubscriptionAndUnlock sets it to true instead of launching an activity
     * when the user has no credits, no valid card, and the subscription prompt enabled.
     */
    val mutableSubscriptionPrompt = MutableLiveData(false)
    /**
     * The same object exposed as read-only LiveData, so observers can react to the prompt while
     * writes stay with mutableSubscriptionPrompt.
     */
    val subscriptionPrompt: LiveData<Boolean> = mutableSubscriptionPrompt

    /**
     * Returns at once; the work runs as a coroutine in stiViewModel's scope. trigger is
     * "smsVerificationCTA" or "outOfCreditsCTA" after the matching activity results, and null for
     * purchase success and workflow polling.
     */
    fun logAnswerAction(questionId: Long, occurrenceId: Long, trigger: String?) {
        stiViewModel.viewModelScope.launch { stiViewModel.loadQuestionStateLambda(questionId, trigger, occurrenceId) }
    }

    // RATING
    fun updateRatingView(ratingInfo: RatingInfo2?, bindingProvided: Boolean) {
        // answerThreadId == 0L is false when question is null, because a null Long? never equals
        // 0L.
        val isAtd = this.question?.answerThreadId == 0L
        // Needs originalSource "ppo" together with a non-null documentSourceId. A ppo question
        // without a source id counts as not ppo.
        val isPpo = this.question?.originalSource == "ppo" && question?.documentSourceId != null
        // Only calls from bindAnswerDetails (bindingProvided false) can return here. For example,
        // answerThreadId 0 with originalSource "atd" returns and leaves ratingView untouched,
        // while any non-zero thread id goes on to show it.
        if (isAtd && !isPpo && !bindingProvided) return

        val binding = binding!!
        val ratingView = binding.viewRating

        ratingView.visibility = View.VISIBLE

        // The listeners pass bindingProvided through, so submitRating can tell a rating made after
        // an in-sheet answer or explanation (true) from one made in the initial details view
        // (false).
        ratingView.setOnThumbsDownListener {
            ratingViewModel.submitRating(-100, bindingProvided)
        }

        ratingView.setOnThumbsUpListener {
            ratingViewModel.submitRating(100, bindingProvided)
        }

        // Only 100, -100 and 0 change the thumb state. A null ratingInfo or any other value leaves
        // the previous clicked flags as they were.
        when (ratingInfo?.rating) {
            100 -> ratingView.isThumbsUpClicked = true
            -100 -> ratingView.isThumbsDownClicked = true
            0 -> {
                ratingView.isThumbsUpClicked = false
                ratingView.isThumbsDownClicked = false
            }
        }

        var ratingInfoLikes = 0
        var ratingInfoDislikes = 0

        // The count source follows processedSource, not the isAtd test above. "atd" uses the
        // question's own likes and dislikes, "ppo" uses ratingInfo's, and any other value leaves
        // both at 0.
        when {
            question?.processedSource == "atd" -> {
                ratingInfoLikes = question?.likes ?: 0
                ratingInfoDislikes = question?.dislikes ?: 0
            }
            question?.processedSource == "ppo" -> {
                ratingInfoLikes = ratingInfo?.likes ?: 0
                ratingInfoDislikes = ratingInfo?.dislikes ?: 0
            }
        }

        ratingView.setLikes(ratingInfoLikes)
        ratingView.setDislikes(ratingInfoDislikes)
    }

    /**
     * Inflates the "answer requested by you" notice over the sheet. The guard goes ahead when the
     * question has no workflow status object, or when that object's questionId matches the
     * argument.
     */
    fun showAnswerLocked(questionId: Long) {
        // Ignore updates for another question's workflow
        if (question?.workflowStatusObject != null && question?.workflowStatusObject?.questionId != questionId) return

        val binding = binding!!
        // A ViewStub keeps its parent only until it is inflated, so a non-null parent means this
        // notice has not been shown yet. A second call does nothing, because the replaced stub has
        // no parent.
        if (binding.answerRequestedByYouInProgress.parent != null) {
            // Clear everything first
            activeDialog?.dismiss()
            clearTaggedViews()

            val inflatedView = this.binding!!.answerRequestedByYouInProgress.inflate()
            inflatedView.tag = viewTag
            // Fills the inflated notice with a subtitle and a description from string resources,
            // the same helper used by the other progress notices.
            getSubTitleAndDescriptionView(inflatedView, getString(2131951696), getString(2131952919))
        }
    }

    /**
     * Does the same as showAnswerLocked, but for the "explanation requested by you" stub, with a
     * different subtitle resource.
     */
    fun showAnswerPendingNotice(questionId: Long) {
        // Ignore updates for another question's workflow
        if (question?.workflowStatusObject != null && question?.workflowStatusObject?.questionId != questionId) return

        val binding = binding!!
        if (binding.explanationRequestedByYouInProgress.parent != null) {
            // Clear everything first
            activeDialog?.dismiss()
            clearTaggedViews()

            val inflatedView = this.binding!!.explanationRequestedByYouInProgress.inflate()
            inflatedView.tag = viewTag
            getSubTitleAndDescriptionView(inflatedView, getString(2131952127), getString(2131952919))
        }
    }

    /**
     * Shows the error layout once. Its primary button reopens the verification dialog, so the user
     * can retry the unlock from the start.
     */
    fun showRetryDialog() {
        val stubRoot = binding!!.somethingWentWrong
        if (stubRoot.parent != null) {
            // Clear everything first
            activeDialog?.dismiss()
            clearTaggedViews()

            val inflatedView = binding!!.somethingWentWrong.inflate()
            inflatedView.tag = viewTag

            val title = requireContext().getString(2131952799)
            val sbs = requireContext().getString(2131952605)
            val secondaryButton = requireContext().getString(2131952515)

            // The positional order here is view, title, subtitle text, button label and the action
            // the button runs.
            showPrimaryButtonMissingAnswerOrExplanationCTALayout(
                inflatedView,
                title,
                sbs,
                secondaryButton,
                { showVerificationDialog() },
            )
        }
    }

    /**
     * Shows the sending notice after a successful card, SMS or subscription result. Unlike the
     * notices above, it hides the tagged views but leaves activeDialog open.
     */
    fun showPurchaseSuccess() {
        val stubRoot = binding!!.sendingQuestion
        if (stubRoot.parent != null) {
            // Clear everything first
            clearTaggedViews()

            val inflatedView = binding!!.sendingQuestion.inflate()
            inflatedView.tag = viewTag

            val title = getString(2131952759)
            val content = getString(2131952647)

            getSubTitleAndDescriptionView(inflatedView, title, content)
        }
    }

    fun checkSubscriptionAndUnlock(questionId: Long, eventSource: String) {
        // Without credits the user either adds a card, subscribes or is offered a subscription;
        // with credits the question is paid once the phone number is verified.
        val hasNoCredits = CurrentUser.get().getUserInformation().getTutorQuestionsRemaining() <= 0 &&
                (UserPrefs.getInstance().bonusQuestions ?: 0L) <= 0L
        // Credits are the tutor questions remaining plus bonus questions, with a null bonus
        // treated as 0. For example, 0 remaining with a null bonus means no credits, while 0
        // remaining with 2 bonus goes down the verification and purchase branch.
        if (hasNoCredits) {
            if (CurrentUser.get().getUserInformation().hasValidCreditCard()) {
                val intent = Intent(activity, AddCreditCardActivity::class.java)
                intent.putExtra(
                    RESULT_ARG_QUESTION_ID,
                    questionId,
                )
                // Request code 1109; onActivityResult reads the same RESULT_ARG_QUESTION_ID extra
                // back from the returned intent.
                startActivityForResult(intent, 1109)
            } else {
                if (CurrentUser.get().getUserInformation().isSubscriptionPromptEnabled()) {
                    // No activity starts on this path. Whatever observes subscriptionPrompt takes
                    // over, and nothing here resets the value to false.
                    mutableSubscriptionPrompt.value = true
                } else {
                    // The user must subscribe before they can be charged
                    val intent = Intent(activity, BuySubscriptionActivity::class.java)
                        .apply {
                            putExtra("trigger", "document")
                            putExtra(OUT_OF_CREDITS, questionId)
                        }
                    // Request code 1111. The question id travels under OUT_OF_CREDITS, and
                    // onActivityResult reads it back from that key.
                    startActivityForResult(intent, 1111)
                }
            }
        } else {
            val isPhoneVerified = CurrentUser.get().getUserInformation().isPhoneVerified()
            if (!isPhoneVerified) {
                // Verification comes before payment. Its result (request 1108) leads to
                // showPurchaseSuccess rather than straight to the purchase coroutine.
                launchSmsVerification(questionId)
            } else {
                // purchase
                if (questionId > 0L) {
                    // A non-positive questionId does nothing on this path, with no error shown.
                    purchaseViewModel.viewModelScope.launch { PayForQuestionCoroutine(purchaseViewModel, questionId, eventSource) }
                }
            }
        }
    }

    // Launches SMS verification flow
    fun launchSmsVerification(questionId: Long) {
        // Sends the question id under RESULT_ARG_QUESTION_ID so the verification activity can
        // return it for onActivityResult. The other extras carry the document and occurrence
        // details.
        val intent = Intent(activity, SMSVerificationRedesignActivity::class.java)
        intent.putExtra(RESULT_ARG_QUESTION_ID, questionId)
        intent.putExtra("document_id", refererDocumentId)
        intent.putExtra("occurence_id", question?.occurrenceId)
        intent.putExtra("question_id", question?.questionType)
        startActivityForResult(
            intent,
            1108,
        )
    }

    /**
     * The peek height is a share of the screen height: 0.6 for the four statuses that carry answer
     * or explanation content, and 0.4 for every other status, null included. For example, on a
     * 2000 px screen, Answered gives 1200 px and anything else gives 800 px.
     */
    fun setBottomSheetHeight(status: QuestionStatus?) {
        val ratio = if (status != QuestionStatus.SubmittedRequestForExplanationAI && status != QuestionStatus.Answered &&
            status != QuestionStatus.ExplainedByAI && status != QuestionStatus.NeedsActionForExplanation
        ) {
            0.4
        } else {
            0.6
        }
        val height = (ViewUtils.getScreenHeight(requireActivity()) * ratio).roundToInt()

        // Needs the dialog to exist and to contain this frame id; otherwise !! throws. onStart and
        // showAnswer run it after the dialog has been created.
        val bottomSheet = dialog?.findViewById<FrameLayout>(2131362310)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setPeekHeight(height)
        // Collapsing makes the sheet rest at the new peek height whenever the height is
        // recomputed, such as after showAnswer switches the status to Answered.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // -1 is Activity.RESULT_OK. Cancelled or failed results, and unknown request codes, go to
        // the superclass unchanged.
        if (resultCode == -1) {
            when (requestCode) {
                1108 -> {
                    // A missing extra yields the default -1, which fails the > 0 check and shows
                    // the retry layout instead of the success notice.
                    val questionId = data?.getLongExtra(RESULT_ARG_QUESTION_ID, -1L)
                    if (questionId != null && questionId > 0L) {
                        val mParams = linkedMapOf(
                            "document_id" to refererDocumentId.toString(),
                            "occurence_id" to question?.occurrenceId.toString(),
                            "question_id" to questionId.toString(),
                            "question_type" to (question?.questionType ?: ""),
                        )
                        // Only the SMS path logs this event. Its parameters reuse the page's
                        // document and occurrence ids, with the returned question id.
                        MyApplication.analyticsManager!!.logEvent("ATD - verification complete", mParams)

                        showPurchaseSuccess()
                        // question!! requires the question argument to have been present; its
                        // occurrenceId goes with the trigger name to the state load.
                        logAnswerAction(questionId, question!!.occurrenceId, "smsVerificationCTA")
                    } else {
                        showRetryDialog()
                    }
                }

                1109 -> {
                    val questionId = data?.getLongExtra(RESULT_ARG_QUESTION_ID, -1L)
                    if (questionId != null && questionId > 0L) {
                        // The card path shows the same success notice as SMS verification, but
                        // with the "outOfCreditsCTA" trigger.
                        showPurchaseSuccess()
                        logAnswerAction(questionId, question!!.occurrenceId, "outOfCreditsCTA")
                    } else {
                        showRetryDialog()
                    }
                }

                1111 -> {
                    val questionId = data?.getLongExtra(OUT_OF_CREDITS, -1L)
                    if (questionId != null && questionId > 0L) {
                        showPurchaseSuccess()
                        // Runs the credit check again with the returned id, so the unlock can go
                        // on through phone verification or purchase now that the subscription is
                        // complete.
                        checkSubscriptionAndUnlock(questionId, "subscriptionPurchaseCompletion")
                    } else {
                        showRetryDialog()
                    }
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style resource is applied before the dialog is created, which DialogFragment
        // requires for setStyle to take effect.
        setStyle(STYLE_NORMAL, 2132017163)

        // The cast is nullable, so a missing argument leaves question null instead of throwing
        // here.
        question = arguments?.getSerializable(ARG_QUESTION_OBJECT) as QuestionObject?

        refererDocumentId = requireArguments().getLong(ARG_REFERER_DOCUMENT_ID, 0L)
        // The empty-string fallback covers a bundle that lacks the hash key.
        documentHash = requireArguments().getString(ARG_DOCUMENT_HASH, String())

        // LEARNING PANEL VIEWED
        val occurrenceId = question?.occurrenceId
        // Interpolating nullable values gives the text "null" when the question is missing. For
        // example, a missing occurrenceId becomes "occurence_id" = "null".
        val panelParams = linkedMapOf(
            "document_id" to refererDocumentId.toString(),
            "occurence_id" to occurrenceId.toString(),
            "question_id" to question?.createdQuestionId.toString(),
            "question_type" to (question?.questionType ?: ""),
            "is_answered" to (!question?.answer.isNullOrEmpty()).toString(),
            "page_type" to "document question",
        )
        // The !! throws when the analytics manager is not initialized, so the checkNotNull on the
        // next line only runs once that is already known.
        MyApplication.analyticsManager!!.logEvent("Learning Panel Viewed", panelParams)
        checkNotNull(MyApplication.analyticsManager)
        // The page view falls back to occurrence 0 when the question has none. The call is queued
        // asynchronously, and its response goes to a VoidCallBack.
        RestClient.get().getAnalyticsService()
            .logPageView("Learning Panel Viewed", occurrenceId ?: 0L, SessionInfo.get().getSessionId())
            .enqueue(VoidCallBack())

        val status = question?.status
        // Counts as answered for ExplainedByAI, Answered or SubmittedRequestForExplanation. Every
        // other status, null included, loads the rating as unanswered.
        val hasAnswerContent = status == QuestionStatus.ExplainedByAI || status == QuestionStatus.Answered || status == QuestionStatus.SubmittedRequestForExplanation
        // Missing fields become neutral defaults: an empty source, and 0 for ids. A
        // documentSourceId that is not a number also becomes 0 through toLongOrNull.
        ratingViewModel.loadRating(
            source = question?.processedSource ?: "",
            documentSourceId = question?.documentSourceId?.toLongOrNull() ?: 0L,
            answerThreadId = question?.answerThreadId ?: 0L,
            occurrenceId = question?.occurrenceId ?: 0L,
            documentId = refererDocumentId,
            isAnswered = hasAnswerContent,
        )

        // An unchecked view of ratingState; the observer below then filters for
        // RatingInfoLoadedState.
        val ratingState = ratingViewModel.ratingState as LiveData<AttachmentState>
        // Only a RatingInfoLoadedState binds the UI; an empty or null answer shows the pending or no-answer
        // state, otherwise the full answer details.
        ratingState.observe(this) { state ->
            if (state is RatingInfoLoadedState) {
                if (question?.answer.isNullOrEmpty()) {
                    bindAnswerState()
                } else {
                    bindAnswerDetails(state.ratingInfoObject)
                }
            }
        }

        // A fresh DocumentStateObserver with kind 2 handles each non-null emission, and null
        // values are ignored.
        learningPanelViewModel.stateLiveData.observe(this) { state ->
            if (state != null) DocumentStateObserver(this, 2)(state)
        }

        stiViewModel.clarifyStateAlias.observe(this) { explanation ->
            if (explanation != null) DocumentStateObserver(this, 3)(explanation)
        }

        // Other result types are ignored. A SuccessState starts the state load for the purchased
        // question, with a null trigger.
        purchaseViewModel.result.observe(this) { result ->
            if (result is SuccessState) logAnswerAction(result.questionId, question!!.occurrenceId, null)
        }

        // Hides the document title and up arrow while the sheet is open; onDismiss turns both back
        // on.
        host?.let {
            val fragment = it as UnlockedDocFragment
            fragment.showDocumentTitle(false)
            (fragment.requireActivity() as DocumentActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // missingId records which view is being looked up. The first lookup that returns null
        // leaves the run block with that id still set, and the exception below names its resource.
        val rootView = inflater.inflate(2131558456, container, false)
        var missingId = 2131361905
        run {
            val explanationPendingStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131361905) ?: return@run
            missingId = 2131361906
            val lockedAnswerStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131361906) ?: return@run
            missingId = 2131361935
            // Some lookups keep no result. They only check that the layout contains the view
            // before the binding is created.
            ViewBindings.findChildViewById<Barrier>(rootView, 2131361935) ?: return@run
            missingId = 2131361936
            ViewBindings.findChildViewById<Barrier>(rootView, 2131361936) ?: return@run
            missingId = 2131361951
            val bottomSheetParentLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131361951) ?: return@run
            missingId = 2131362373
            val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, 2131362373) ?: return@run
            missingId = 2131362415
            val underReviewStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362415) ?: return@run
            missingId = 2131362416
            val pendingNoticeStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362416) ?: return@run
            missingId = 2131362639
            val processingText = ViewBindings.findChildViewById<TextView>(rootView, 2131362639) ?: return@run
            missingId = 2131362707
            val noAnswerStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362707) ?: return@run
            missingId = 2131362708
            val unlockPromptStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362708) ?: return@run
            missingId = 2131362761
            val auxiliaryStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362761) ?: return@run
            missingId = 2131362813
            val footerStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131362813) ?: return@run
            missingId = 2131362835
            val headerText = ViewBindings.findChildViewById<TextView>(rootView, 2131362835) ?: return@run
            missingId = 2131362865
            ViewBindings.findChildViewById<ViewStub>(rootView, 2131362865) ?: return@run
            missingId = 2131362970
            val attachmentsList = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362970) ?: return@run
            missingId = 2131363033
            val purchaseSuccessStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131363033) ?: return@run
            missingId = 2131363068
            val retryStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131363068) ?: return@run
            missingId = 2131363358
            val answerCard = ViewBindings.findChildViewById<AnswerCardGreenView>(rootView, 2131363358) ?: return@run
            missingId = 2131363370
            val ratingView = ViewBindings.findChildViewById<RatingView>(rootView, 2131363370) ?: return@run
            missingId = 2131363371
            val expertDivider = ViewBindings.findChildViewById<View>(rootView, 2131363371) ?: return@run
            missingId = 2131363374
            val explanationView =
                ViewBindings.findChildViewById<StepByStepExplanationView>(rootView, 2131363374) ?: return@run
            missingId = 2131363380
            val verifiedExpertView =
                ViewBindings.findChildViewById<VerifiedExpertView>(rootView, 2131363380) ?: return@run
            missingId = 2131363390
            val materialLinkStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131363390) ?: return@run
            missingId = 2131363413
            val bottomStub = ViewBindings.findChildViewById<ViewStub>(rootView, 2131363413) ?: return@run

            val nestedScrollView = rootView as NestedScrollView
            // bind is reached only after every lookup above has succeeded, so the binding's fields
            // match the views checked here.
            binding = BottomsheetQuestionDetailBinding.bind(nestedScrollView)

            composeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, which ties
                // the banner to this fragment's view rather than to the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    MiteVelAppTheme { DunningStateBanner() }
                }
            }

            return nestedScrollView
        }
        // Reached only through a return@run, so missingId is the first required id that was not
        // found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Restores the host page. It removes the highlight view and resets the container width to wrap
     * content, then makes every remaining child visible. It hides the loading indicator and shows
     * the title and up arrow again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val host = this.host ?: return
        val fragment = host as UnlockedDocFragment
        val container = fragment.binding!!.mainContainer as FrameLayout
        val highlightViewId = fragment.highlightViewId
        // The highlight is removed only if it is still present, so dismissing a second time leaves
        // the container as it is.
        if (container.findViewById<View>(highlightViewId) != null) {
            container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            container.removeView(container.findViewById(highlightViewId))
        }

        // Runs after the removal, so the highlight view is not made visible again.
        for (child in container.children) {
            child.visibility = View.VISIBLE
        }

        (fragment.binding!!.nodeLoadingIndicator as QuestionButton).visibility = View.GONE
        fragment.showDocumentTitle(true)
        (fragment.requireActivity() as DocumentActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        // Don't dim the content behind the sheet
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Re-applies the peek height each time the sheet starts, using the question's current
        // status, which showAnswer or showExplanation may have changed.
        setBottomSheetHeight(question?.status)
    }

    /* DocumentActionInvoker case 0: the close button closes this sheet */
    fun handleCloseAction() = dismiss()

    /* DocumentActionInvoker's dismiss cases: the notice sheet on top closes, this one stays */
    fun handleDismissAction() {
        // Closes only the nested notice sheet; this question sheet stays open.
        activeDialog?.dismiss()
    }

    /**
     * Hides every tagged prompt, then opens a new PreparingToSendToTutorDialog that points back
     * here through hostFragment. activeDialog keeps the newest dialog so later notices can dismiss
     * it.
     */
    fun showVerificationDialog() {
        clearTaggedViews()
        activeDialog = PreparingToSendToTutorDialog().apply {
            hostFragment = this@DocumentQuestionFragment
            // This sheet's own child manager: inside apply the new dialog's would be read, and it is not attached yet
            show(this@DocumentQuestionFragment.childFragmentManager, PreparingToSendToTutorDialog::class.java.name)
        }
    }

    /**
     * Shows an explanation that has arrived in the sheet. It puts the explanation and the existing
     * answer on the answer card, hides the step-by-step view and refreshes the rating with
     * bindingProvided true. Then it picks a follow-up prompt by status and pushes the updated
     * question to the host.
     */
    fun showExplanation(ratingInfo: RatingInfo2?, explanation: String) {
        val binding = binding!!
        val answerCard = binding.viewAnswer
        answerCard.setExplanation(explanation)
        answerCard.setText(question?.answer ?: "")
        answerCard.setButtonClickListener { dismiss() }
        binding.viewStepByStepExplanation.visibility = View.GONE
        updateRatingView(ratingInfo, true)

        // The inflate here has no parent check, so it relies on this stub not having been inflated
        // earlier in the sheet's life.
        if (question?.status == QuestionStatus.SubmittedRequestForExplanation) {
            val inflatedView = this.binding!!.explanationRequestedByOtherInProgress.inflate()
            inflatedView.tag = viewTag
            getSubTitleAndDescriptionView(inflatedView, getString(2131952127), getString(2131952918))
            unlockPromptView?.visibility = View.GONE
            question?.status = QuestionStatus.SubmittedRequestForExplanation
        } else {
            if (unlockPromptView == null) {
                val view = binding.missingExplanationView.inflate()
                unlockPromptView = view
                view?.tag = viewTag
            }
            // Reuses the prompt inflated by showAnswer or bindAnswerDetails when one exists, and
            // inflates it only the first time.
            val parentView = unlockPromptView!!
            val subtitle = getString(2131952418)
            val description = getString(2131952415)
            val primaryButtonText = getString(2131952755)
            val primaryButtonCallback = { showVerificationDialog() }

            // Binding the inflated prompt reaches its nested layouts. The secondary button is
            // hidden and the primary one is enabled, with the verification dialog as its action.
            val actions = MissingAnswerOrExplanationCtaLayoutBinding.bind(parentView)
            actions.subtitleAndTextLayout.root.visibility = View.VISIBLE
            actions.secondaryWhiteButtonNavyBlueBorder.root.visibility = View.GONE
            val primaryButton = actions.mitevelPrimaryBlueButtonLayout.primaryBlueButton
            primaryButton.isEnabled = true
            getSubTitleAndDescriptionView(parentView, subtitle, description)
            primaryButton.text = primaryButtonText
            primaryButton.setOnClickListener { primaryButtonCallback() }
            // Saved on the question before it is handed to the host, so the host sees
            // ExplainedByAI.
            question?.status = QuestionStatus.ExplainedByAI
        }

        question?.explanation = explanation
        // Hands the mutated question to the host; the !! requires a question to be present.
        host?.let { (it as UnlockedDocFragment).replaceQuestion(question!!) }
    }

    fun showAnswer(ratingInfo: RatingInfo2?, answer: String) {
        val binding = binding!!
        // The status is set before setBottomSheetHeight, so the sheet grows to the 0.6 ratio for
        // Answered.
        question?.status = QuestionStatus.Answered
        question?.answer = answer
        updateRatingView(ratingInfo, true)
        setBottomSheetHeight(question?.status)

        // Inflates the no-answer stub only to hide it, which also stores noAnswerView so
        // bindAnswerState will not inflate the stub a second time.
        if (noAnswerView == null) {
            noAnswerView = binding.missingAnswerView.inflate()
        }
        noAnswerView?.visibility = View.GONE
        binding.viewStepByStepExplanation.visibility = View.GONE

        val title = getString(2131951691)
        val answerCard = binding.viewAnswer
        answerCard.setTitle(title)
        answerCard.setText(answer)
        answerCard.setButtonClickListener { dismiss() }

        if (unlockPromptView == null) {
            val view = binding.missingExplanationView.inflate()
            unlockPromptView = view
            view?.tag = viewTag
        }
        val promptView = unlockPromptView!!
        val subtitle = getString(2131952418)
        val description = getString(2131952415)
        val primaryButtonText = getString(2131952755)
        // Gives the same prompt as showExplanation's else branch, with no title, one primary
        // button that opens the verification dialog, and no secondary button.
        getMissingAnswerOrExplanationCTALayout(promptView, null, subtitle, description, primaryButtonText, { showVerificationDialog() }, null, null)

        host?.let { (it as UnlockedDocFragment).replaceQuestion(question!!) }
    }

    /**
     * Checks only direct children of bottomSheetParentLayout and skips stubs and barriers.
     * Matching views are hidden, not removed, so stored references such as unlockPromptView and
     * noAnswerView stay valid.
     */
    fun clearTaggedViews() {
        val binding = binding!!
        val container = binding.bottomSheetParentLayout
        for (child in container.children) {
            if (child is ViewStub || child is Barrier) continue

            val tag = child.tag
            if (tag != null && tag == viewTag) {
                child.javaClass.toString()
                child.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the sheet when an answer exists. It shows the answer text, the optional source
     * material link, the verified expert, the separator and the rating. Then it shows either the
     * explanation with attachments, or a pending notice or an unlock prompt.
     */
    fun bindAnswerDetails(
        ratingInfo: RatingInfo2?,
    ) {
        val binding = binding!!
        binding.viewAnswer.setText(question?.answer ?: "")

        val material = question?.documentSourceName
        if (material != null) {
            // Inflates the source stub unconditionally, then looks up two required children and
            // throws with the resource name if either is missing.
            val container = binding.vsAnswerSource.inflate()!!
            val onClickListener = View.OnClickListener { dismiss() }
            val materialName = ViewBindings.findChildViewById<AppCompatTextView>(container, 2131363244)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + container.resources.getResourceName(2131363244)
                )
            ViewBindings.findChildViewById<AppCompatTextView>(container, 2131363270)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + container.resources.getResourceName(2131363270)
                )
            // Underline the whole material link
            val spannableString = SpannableString(material)
            // The span runs from 0 to the full length with no flags, so the whole material name is
            // underlined.
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                spannableString.length,
                0
            )
            materialName.text = spannableString
            // Tapping the material name dismisses the sheet.
            materialName.setOnClickListener(onClickListener)
        }

        val tutorName = question?.tutorName
        if (tutorName != null) {
            binding.viewVerifiedExpert.apply {
                visibility = View.VISIBLE
                setExpertName(tutorName)
                // An absent photo id becomes an empty string before it reaches
                // setProfileImageView.
                setProfileImageView(question?.tutorPhotoId ?: "")
            }
        }

        if (question?.documentSourceName != null && question?.tutorName != null) {
            // The separator shows only when both the source material and the expert block are
            // present.
            binding.viewSeparator.visibility = View.VISIBLE
        }

        // Rating UI
        updateRatingView(ratingInfo, false)

        if (!question?.explanation.isNullOrEmpty()) {
            val currentBinding = this.binding!!
            currentBinding.viewStepByStepExplanation.setText(question?.explanation ?: "")

            // Show attachments if any
            val attachments = question?.attachments
            if (!attachments.isNullOrEmpty()) {
                val attachmentsList = currentBinding.rvAttachments
                attachmentsList.visibility = View.VISIBLE
                // The spacing is 24 dp converted to pixels for the current screen density.
                attachmentsList.addItemDecoration(SpacingItemDecoration(24.dpToPx()))
                // A tap opens the image viewer for that attachment (DocumentStateObserver kind 0).
                val adapter = RoundedAttachmentAdapter { DocumentStateObserver(this, 0)(it) }

                // Maps every attachment to its url; this list becomes the adapter's data.
                val urls = question?.attachments?.map { it.url }

                // The adapter's list is replaced by the URLs before the adapter is attached.
                adapter.setData(urls)

                attachmentsList.adapter = adapter
            }
        } else {
            binding.viewStepByStepExplanation.visibility = View.GONE

            val questionWorkflowStatus = question?.workflowStatusObject?.questionStatus
            // A case-sensitive match: "pending" passes, and "Pending" or a null status goes to the
            // unlock prompt branch.
            if (questionWorkflowStatus.equals("pending", false)) {
                // Requests from this user start the state load, keyed by the workflow's
                // questionId, and show the loading text. The !! calls depend on the status object
                // existing, which the "pending" match implies.
                if (question!!.workflowStatusObject!!.fromCurrentUser) {
                    this.binding!!.loadingText.visibility = View.VISIBLE

                    // Start workflow status polling
                    logAnswerAction(
                        question?.workflowStatusObject?.questionId!!,
                        question!!.occurrenceId,
                        null
                    )
                } else {
                    // Another user asked this question; show that the answer is under review
                    if (this.binding!!.explanationRequestedByOtherInProgress.parent != null) {
                        // Clear everything first
                        activeDialog?.dismiss()
                        clearTaggedViews()

                        val inflatedView = this.binding!!.explanationRequestedByOtherInProgress.inflate()
                        inflatedView.tag = viewTag
                        getSubTitleAndDescriptionView(inflatedView, getString(2131952127), getString(2131952918))
                    }
                }
            } else {
                if (unlockPromptView == null) {
                    unlockPromptView = this.binding!!.missingExplanationView.inflate()
                }

                // The tag is applied on every call, so clearTaggedViews can hide the prompt
                // whether it was inflated here or earlier.
                unlockPromptView?.tag = viewTag
                // ppo questions get a different description and primary label, plus a secondary
                // button; both buttons open the verification dialog. Others get a single primary
                // button.
                if (question?.originalSource == "ppo") {
                    getMissingAnswerOrExplanationCTALayout(
                        unlockPromptView!!,
                        null,
                        getString(2131952417),
                        getString(2131952416),
                        getString(2131952125),
                        { showVerificationDialog() },
                        getString(2131952755),
                        { showVerificationDialog() },
                    )
                } else {
                    getMissingAnswerOrExplanationCTALayout(
                        unlockPromptView!!,
                        null,
                        getString(2131952417),
                        getString(2131952415),
                        getString(2131952195),
                        { showVerificationDialog() },
                        null,
                        null,
                    )
                }
            }
        }
    }

    /**
     * Binds a question that has no answer yet. It hides the answer card and the explanation, then
     * shows either the workflow's progress state or a "missing answer" prompt with a title.
     */
    fun bindAnswerState() {
        val binding = binding!!
        binding.viewStepByStepExplanation.visibility = View.GONE
        binding.viewAnswer.visibility = View.GONE

        val questionWorkflowStatus = question?.workflowStatusObject?.questionStatus
        // Unlike bindAnswerDetails, any non-blank workflow status enters this branch, not only
        // "pending".
        if (!questionWorkflowStatus.isNullOrBlank()) {
            if (question!!.workflowStatusObject!!.fromCurrentUser) {
                this.binding!!.loadingText.visibility = View.VISIBLE

                // Start workflow status polling
                logAnswerAction(
                    question?.workflowStatusObject?.questionId!!,
                    question!!.occurrenceId,
                    null
                )
            } else {
                // Another user's request hides the loading text and shows the "answer requested by
                // another user" notice once, guarded by the stub's parent.
                this.binding!!.loadingText.visibility = View.GONE
                if (this.binding!!.answerRequestedByOtherInProgress.parent != null) {
                    // Clear everything first
                    activeDialog?.dismiss()
                    clearTaggedViews()

                    val inflatedView = this.binding!!.answerRequestedByOtherInProgress.inflate()
                    inflatedView.tag = viewTag
                    getSubTitleAndDescriptionView(inflatedView, getString(2131951696), getString(2131952918))
                }
            }
        } else {
            if (noAnswerView == null) {
                noAnswerView = binding.missingAnswerView.inflate()
            }
            // Tagged so that showVerificationDialog and the notices above can hide this prompt
            // through clearTaggedViews.
            noAnswerView?.tag = viewTag

            // Both variants carry a title. ppo adds a secondary button with the same verification
            // action, and the other variant uses a different description and primary label.
            if (question?.originalSource == "ppo") {
                getMissingAnswerOrExplanationCTALayout(
                    noAnswerView!!,
                    getString(2131951690),
                    getString(2131952414),
                    getString(2131952413),
                    getString(2131952795),
                    { showVerificationDialog() },
                    getString(2131952755),
                    { showVerificationDialog() },
                )
            } else {
                getMissingAnswerOrExplanationCTALayout(
                    noAnswerView!!,
                    getString(2131951690),
                    getString(2131952414),
                    getString(2131952412),
                    getString(2131952195),
                    { showVerificationDialog() },
                    null,
                    null,
                )
            }
        }
    }
}
