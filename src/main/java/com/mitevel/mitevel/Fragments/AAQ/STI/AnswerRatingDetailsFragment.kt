/*
 * A bottom-sheet dialog in which the user rates an answer, gives reasons and a comment, asks the
 * tutor for clarity, or asks for the question to be answered again. Feedback and clarity requests
 * go through the activity-scoped QAInfoViewModel, whose loading-state LiveData shows a progress
 * dialog and then closes the sheet or shows a toast. A second path is driven by EventBus. A
 * ContentRatingEvent leads to sending the reasons and comment, then to a check on whether the
 * answer may be replaced, then to the thank-you view, and from there to a resubmission. The
 * fragment registers on EventBus in onCreate, where it also builds its three progress dialogs, and
 * unregisters in onDestroy.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.ReplaceAnswerAllowedCheckCallback
import com.mitevel.mitevel.API.Callbacks.QA.ReplaceAnswerCallback
import com.mitevel.mitevel.API.Callbacks.Rating.RatingReasonsCommentsCallback
import com.mitevel.mitevel.API.Models.QA.STI.RatingReasonsCommentsRequestBody
import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerRequestBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Models.Events.CheckIfAnswerCanBeReplacedEvent
import com.mitevel.mitevel.Models.Events.ContentRatingEvent
import com.mitevel.mitevel.Models.Events.RatingReasonsCommentsEvent
import com.mitevel.mitevel.Models.Events.ReplaceAnswerEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import app.config2.QaUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewClass.STI.AnswerRatingDetailView
import com.mitevel.mitevel.ViewClass.STI.SendClarificationMessageView
import com.mitevel.mitevel.ViewClass.STI.ThankYouForFeedbackView
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import de.greenrobot.event.EventBus

import kotlin.math.roundToInt

/**
 * newInstance and onCreate write these same strings as literals instead of using the constants, so
 * the two spellings must stay equal.
 */
private const val QUESTION_ID = "questionId"
private const val ANSWER_THREAD_ID = "answerThreadId"
private const val IS_POSITIVE = "isPositive"
private const val SOURCE = "source"

@AndroidEntryPoint
class AnswerRatingDetailsFragment: Hilt_AnswerRatingDetailsFragment(), AnswerRatingDetailView.InteractionListener, ThankYouForFeedbackView.FeedbackInteractionListener, SendClarificationMessageView.InteractionListener {

    companion object {
        const val QUESTION_SUCCESSFULLY_RESUBMITTED = "questionResubmitSuccess"
        const val ASK_FOR_CLARITY_CLICKED = "askForClarityClicked"

        @JvmStatic
        fun newInstance(isPositive: Boolean, questionId: Long, answerThreadId: Long, source: String): AnswerRatingDetailsFragment {
            // Every value needed later goes into the arguments Bundle, so the fragment can be
            // recreated by the system and read the same values back in onCreate.
            val fragment = AnswerRatingDetailsFragment()
            val args = Bundle()
            args.putBoolean("isPositive", isPositive)
            args.putLong("questionId", questionId)
            args.putLong("answerThreadId", answerThreadId)
            args.putString("source", source)
            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var ratingViewLayout: MotionLayout
    private lateinit var thankYouLayout: FrameLayout
    private var isPositive = false
    private var questionId: Long = 0
    private var answerThreadId: Long = 0
    private var ratingDetailView: AnswerRatingDetailView? = null
    private var thankYouForFeedbackView: ThankYouForFeedbackView? = null
    private var source: String? = null

    /**
     * Holds a copy of the reasons from the last feedback submission, for use by
     * addReasonsAndCommentsToRating. If it stays empty, the request is sent with no reasons.
     */
    private var reasonIds: List<Int> = ArrayList<Int>()
    private var comment: String? = null
    /**
     * Scoped to the host activity, so its LiveData values outlive this fragment and are shared
     * with anything else in that activity.
     */
    private val qaInfoViewModel: QAInfoViewModel by activityViewModels()
    private lateinit var sendClarificationMessageView: SendClarificationMessageView
    /**
     * These three dialogs are built in onCreate. Touching them before that throws, because they
     * are lateinit.
     */
    private lateinit var submitClarificationDialog: MaterialDialog
    private lateinit var submitFeedbackDialog: MaterialDialog
    private lateinit var resubmittingDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: false, 0, 0 and null.
        if (getArguments() != null) {
            isPositive = requireArguments().getBoolean("isPositive")
            questionId = requireArguments().getLong("questionId")
            answerThreadId = requireArguments().getLong("answerThreadId")
            source = requireArguments().getString("source")
        }

        //Register EventBus
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.CHBottomSheetStyle)

        // progress(true, 0) makes the dialog indeterminate. cancelable(false) stops the user from
        // backing out while a request runs, so only the code paths below dismiss it.
        submitFeedbackDialog = MaterialDialog.Builder(requireContext())
                .content(R.string.submitting_feedback)
                .progress(true, 0)
                .cancelable(false)
                .build()

        submitClarificationDialog = MaterialDialog.Builder(requireContext())
                .content(R.string.submitting_clarification)
                .progress(true, 0)
                .cancelable(false)
                .build()

        resubmittingDialog = MaterialDialog.Builder(requireContext())
                .content(R.string.resubmitting_question)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the dialog itself becomes the view's container through
        // setContentView.
        val view: View = inflater.inflate(R.layout.fragment_answer_rating_details, null, false)
        ratingViewLayout = view.findViewById(R.id.rating_details_view_motion_layout)
        // The detail view gets this fragment as its listener, so its button clicks come back
        // through the InteractionListener overrides below.
        ratingDetailView = AnswerRatingDetailView(ratingViewLayout, requireActivity(), isPositive, questionId, answerThreadId, this)
        thankYouLayout = view.findViewById(R.id.thank_you_for_feedback_layout)
        val sendClarificationMessageLayout: View = view.findViewById(R.id.send_clarification_view)
        sendClarificationMessageView = SendClarificationMessageView(sendClarificationMessageLayout, requireContext(), this)
        dialog.setContentView(view)
        val window = dialog.window
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the bottom sheet when
        // the clarity text field gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers are tied to the fragment's own lifecycle, not the view lifecycle, so they stay
        // active until onDestroy.
        setUpObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Both !! throw if the dialog was not created or the layout has no design_bottom_sheet
        // frame.
        val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // The sheet is given 92% of the screen height. For example, 2000 px becomes 1840 px.
        bottomSheet.getLayoutParams().height = (ViewUtils.getScreenHeight(activity) * 0.92f).roundToInt()
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Setting the peek height to the full screen, then the expanded state, opens the sheet
        // fully instead of half-collapsed.
        behavior.peekHeight = ViewUtils.getScreenHeight(activity)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeButtonClicked() {
        dismiss()
    }

    override fun noThanksClicked() {
        //don't think we need anything here.
    }

    override fun submitFeedbackClicked(reasonIds: MutableList<Int>, comment: String, questionId: Long) {
        // The list is copied so that later changes the caller makes to its mutable list do not
        // change what is sent with the rating.
        this.reasonIds = ArrayList(reasonIds)
        this.comment = comment
        // The questionId argument is passed on here, not the field read from the arguments.
        qaInfoViewModel.submitRatingAndCloseTheInteraction(reasonIds, comment, isPositive, answerThreadId, questionId, source)
    }

    override fun askForClarityClicked() {
        showSendClarificationMessageView()
    }

    private fun showSendClarificationMessageView() {
        sendClarificationMessageView.view.setVisibility(View.VISIBLE)
    }

    override fun onClarityScreenCloseButtonClicked() {
        closeIconClicked()
    }

    override fun onSubmitClarityMessageButtonClicked(clarityMessage: String) {
        qaInfoViewModel.startUserInitiatedClarityRequest(clarityMessage, answerThreadId, questionId)
    }

    /**
     * Builds the reasons request from the values saved in submitFeedbackClicked. An id whose text
     * is null or blank is skipped; for example, ids [1, 2] where 2 maps to "" send one reason. The
     * next step runs in onEvent(RatingReasonsCommentsEvent).
     */
    private fun addReasonsAndCommentsToRating() {
        val ratingRequest = RatingReasonsCommentsRequestBody()
        ratingRequest.comment = comment
        for (id in reasonIds) {
            val reasonText: String? = QaUtils.getReasonText(id)
            if (reasonText != null && !reasonText.isBlank()) {
                val ratingReason = RatingReasonsCommentsRequestBody.Reason()
                ratingReason.mainReason = reasonText
                ratingRequest.reasons.add(ratingReason)
            }
        }

        //make api call to add reasons and comments for the submitted rating
        val api = RestClient.get().getRatingService()
        // The "answers" segment with answerThreadId picks out which rated content the reasons are
        // attached to.
        api.addReasonsAndCommentsToRating("answers", answerThreadId,
                ratingRequest).enqueue(RatingReasonsCommentsCallback())
    }

    private fun checkIfAnswerCanBeReplaced() {
        val replaceAnswerCheckRequest = ReplaceAnswerRequestBody()
        // isCallForCheck = true asks only whether replacement is allowed. replaceAnswerThread
        // sends the same body with false to actually replace.
        replaceAnswerCheckRequest.isCallForCheck = true

        //make api call to process the request that was needed to be made to check if answer thread can be replaced or not.
        val api = RestClient.get().getQAService()
        api.checkIfAnswerThreadCanBeReplaced(answerThreadId, replaceAnswerCheckRequest).enqueue(ReplaceAnswerAllowedCheckCallback())
    }

    private fun replaceAnswerThread()  {
        // Shown before the call and dismissed in onEvent(ReplaceAnswerEvent) whatever the outcome.
        resubmittingDialog.show()
        val replaceAnswerRequest = ReplaceAnswerRequestBody()
        replaceAnswerRequest.isCallForCheck = false

        //make api call to process the request that was needed after the user had asked for a new answer
        val api = RestClient.get().getQAService()
        api.replaceAnswerThread(answerThreadId, replaceAnswerRequest).enqueue(ReplaceAnswerCallback())
    }

    //Eventbus events
    fun onEvent(event: ContentRatingEvent) {
        // On failure the chain stops here: the progress dialog is closed and neither the reasons
        // nor the replace check are sent.
        if (event.success) {
            //user rating was successfully added.
            //now we can move on to adding the reasons user has provided and rating comments.
            addReasonsAndCommentsToRating()
        } else {
            //display error to the user
            Toast.makeText(context, context?.getText(R.string.error_submitting_feedback), Toast.LENGTH_SHORT).show()
            submitFeedbackDialog.dismiss();
        }
    }

    //when add reasons and comments api call is successful
    fun onEvent(event: RatingReasonsCommentsEvent) {
        // Runs second in the chain. The replace check is made only after the reasons and comment
        // were stored.
        if (event.success) {
            //now we can make a call to check on replaceAnswerThread api
            checkIfAnswerCanBeReplaced()
        } else {
            //display error to the user
            Toast.makeText(context, context?.getText(R.string.error_submitting_feedback), Toast.LENGTH_SHORT).show()
            submitFeedbackDialog.dismiss()
        }
    }

    //when replace answer thread can be replaced check api call is successful
    fun onEvent(event: CheckIfAnswerCanBeReplacedEvent) {
        // The dialog is closed whether or not replacement is allowed. The flag only changes what
        // the thank-you view offers, and the rating view is hidden so the thank-you view takes its
        // place.
        submitFeedbackDialog.dismiss()
        thankYouForFeedbackView = ThankYouForFeedbackView(thankYouLayout, requireContext(), isPositive, this, event.isReplacementAllowed)
        thankYouLayout.visibility = View.VISIBLE
        ratingViewLayout.visibility = View.GONE
    }

    //when replace answer thread api call is successful
    fun onEvent(event: ReplaceAnswerEvent) {
        resubmittingDialog.dismiss()
        // Only a successful resubmission closes the sheet. On failure it stays open so the user
        // can try again.
        if(event.submitted) {
            dismiss()
        }
        else {
            //display error to the user
            Toast.makeText(context, context?.getText(R.string.error_resubmitting), Toast.LENGTH_SHORT).show()
        }
    }

    override fun resubmitQuestionClicked() {
        replaceAnswerThread()
    }

    override fun askNewQuestionClicked() {
        //ask a new question
        val i = Intent(activity, AskQuestionActivity::class.java)
        // The "Source" extra records where the new question came from. Finishing the host activity
        // means Back from the new question does not return here.
        i.putExtra("Source", "STI Rating Page")
        startActivity(i)
        requireActivity().finish()
    }

    private fun setUpObservers() {
        // Loading-state machine for a clarity request. IN_PROGRESS shows the dialog. COMPLETE
        // hides it, resets the state and closes the sheet. ERROR hides it, shows a toast and
        // resets the state. Resetting to LOADING_NOT_STARTED matters because LiveData sends its
        // latest value to new observers, and this LiveData belongs to the activity.
        qaInfoViewModel.userClarificationStateLiveData.observe(this, Observer { loadingState ->
            if(loadingState != null && loadingState == qaInfoViewModel.LOADING_IN_PROGRESS) {
                submitClarificationDialog.show()
            }
            else if(loadingState != null && loadingState == qaInfoViewModel.LOADING_COMPLETE) {
                submitClarificationDialog.dismiss()
                qaInfoViewModel.userClarificationStateLiveData.setValue(qaInfoViewModel.LOADING_NOT_STARTED)
                //dismiss the bottom sheet
                dismiss()
            }
            else if(loadingState != null && loadingState == qaInfoViewModel.LOADING_ERROR) {
                submitClarificationDialog.dismiss()
                Toast.makeText(requireContext(), getString(R.string.unable_to_submit_msg_to_tutor), Toast.LENGTH_SHORT).show()
                qaInfoViewModel.userClarificationStateLiveData.setValue(qaInfoViewModel.LOADING_NOT_STARTED)
            }
        })

        // Same state machine for feedback submission. COMPLETE closes the sheet, and ERROR leaves
        // it open with a toast.
        qaInfoViewModel.closeStudentTutorInteractionStateLiveData.observe(this, Observer { loadingState ->
            if(loadingState != null && loadingState == qaInfoViewModel.LOADING_IN_PROGRESS) {
                submitFeedbackDialog.show()
            }
            else if(loadingState != null && loadingState == qaInfoViewModel.LOADING_COMPLETE) {
                submitFeedbackDialog.dismiss()
                qaInfoViewModel.closeStudentTutorInteractionStateLiveData.setValue(qaInfoViewModel.LOADING_NOT_STARTED)
                //dismiss the bottom sheet
                dismiss()
            }
            else if(loadingState != null && loadingState == qaInfoViewModel.LOADING_ERROR) {
                submitFeedbackDialog.dismiss()
                Toast.makeText(requireContext(), getString(R.string.unable_to_submit_feedback_to_tutor), Toast.LENGTH_SHORT).show()
                qaInfoViewModel.closeStudentTutorInteractionStateLiveData.setValue(qaInfoViewModel.LOADING_NOT_STARTED)
            }
        })
    }


    override fun doneClicked() {
        dismiss()
    }

    override fun closeIconClicked() {
        dismiss()
    }

    override fun onDestroy() {
        // Progress dialogs are dismissed before the fragment is destroyed so none stay attached to
        // the window.
        submitFeedbackDialog.dismiss()
        submitClarificationDialog.dismiss()
        resubmittingDialog.dismiss()
        super.onDestroy()
        // Unregistering stops EventBus from delivering later rating or replace events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
