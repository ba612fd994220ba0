/*
 * Shows a tall bottom-sheet dialog where the user rates an answer and may add written feedback,
 * then swaps the form for a thank-you panel. The values read from arguments in onCreate must be
 * set before onCreateDialog builds the form, because ClarificationForm and the listeners receive
 * them. Results arrive two ways: LiveData on the activity-scoped view model, observed in
 * onCreateView, and EventBus events handled by the onEvent methods. Both paths dismiss the
 * blocking progress dialogs built in onCreate. Listener classes reach this fragment through
 * binding holders plus a numeric action index.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.MultiLineEditText
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.joanzapata.iconify.widget.IconTextView
import events.FeedbackSubmittedEvent
import events.ChatEvent
import events.ErrorEvent
import events.QuestionResubmittedEvent
import feedback.AdditionalInfoBinding
import kotlin.math.roundToInt
import app.callbacks3.AdditionalInfoClickListener
import app.callbacks3.AnswerButtonClickListener
import app.callbacks3.ClarificationForm
import app.callbacks3.TextChangeWatcher
import androidx.core.content.ContextCompat
import thanks.ThankYouBinding
import com.rey.material.widget.Button as ReyButton
import com.mitevel.mitevel.Utils.Views.ViewUtils
import de.greenrobot.event.EventBus
import com.afollestad.materialdialogs.MaterialDialog

//
// Dialog for rating an answer to a question.
//
class RatingDialogFragment() : HiltBaseFragment() {
    /**
     * Both ids stay 0 when arguments are missing or lack the key, since Bundle.getLong defaults to
     * 0.
     */
    var questionId: Long = 0L
    var answerThreadId: Long = 0L
    var source: String? = null
    private val items = ArrayList<Any>()
    /**
     * Scoped to the host activity, so the same instance is shared with that activity's other
     * fragments and outlives this dialog.
     */
    val viewModel: AnswerFeedbackViewModel by activityViewModels()
    /**
     * The three spinners are lateinit and built in onCreate; touching them earlier throws.
     */
    lateinit var submitFeedbackDialog: MaterialDialog
    lateinit var confirmationDialog: MaterialDialog
    lateinit var resubmittingDialog: MaterialDialog
    /**
     * Selects the thank-you texts and is passed to ClarificationForm.
     */
    var isPositive = false

    /**
     * The rating form and the thank-you panel share one popup; showThankYou hides the first and
     * shows the second.
     */
    lateinit var ratingViewLayout: MotionLayout

    lateinit var thankYouLayout: FrameLayout

    lateinit var ratingViewHolder: AdditionalInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every field keeps its default value.
        arguments?.let {
            isPositive = it.getBoolean("isPositive")
            questionId = it.getLong("questionId")
            answerThreadId = it.getLong("answerThreadId")
            source = it.getString("source")
        }

        // Registered for the whole fragment lifetime, not the view's, and paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this)

        // The style must be set before onCreateDialog runs, which is why it is applied here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Rating_Dialog)
        // Indeterminate and not cancellable, so only code in this class can dismiss these dialogs.
        submitFeedbackDialog = MaterialDialog.Builder(requireContext()).apply {
            content(2131952839)
            progress(true, 0)
            cancelable(false)
            canceledOnTouchOutside(false)
        }.build()
        confirmationDialog = MaterialDialog.Builder(requireContext()).apply {
            content(2131952838)
            progress(true, 0)
            cancelable(false)
            canceledOnTouchOutside(false)
        }.build()
        resubmittingDialog = MaterialDialog.Builder(requireContext()).apply {
            content(2131952708)
            progress(true, 0)
            cancelable(false)
            canceledOnTouchOutside(false)
        }.build()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Inflated with a null parent, which the lint suppression allows.
        val popupView = LayoutInflater.from(context).inflate(R.layout.question_answer_rating_layout, null, false)
        ratingViewLayout = popupView.findViewById(R.id.ratingRootView)
        // Built only for its side effects on the rating layout; the instance is not kept.
        ClarificationForm(ratingViewLayout, requireActivity(), isPositive, questionId, answerThreadId, this)
        thankYouLayout = popupView.findViewById(R.id.thankYouLayout)

        val feedbackLayout: View = popupView.findViewById(R.id.feedbackLayout)
        val context = requireContext()
        // Gathers the form views so the watcher and click listeners can reach them through one
        // object.
        val holder = AdditionalInfoBinding()
        holder.root = feedbackLayout
        holder.context = context
        holder.listener = this
        val sectionView: View = feedbackLayout.findViewById(R.id.textFieldsLayout)
        holder.sectionView = sectionView
        val submitButton: ReyButton = sectionView.findViewById(R.id.primaryButton)
        holder.submitButton = submitButton
        val secondaryCard: View = feedbackLayout.findViewById(R.id.secondaryButtonPanel)
        holder.secondaryCard = secondaryCard
        val secondaryButton: ReyButton = secondaryCard.findViewById(R.id.secondaryButton)
        val editText: MultiLineEditText = feedbackLayout.findViewById(R.id.editText)
        holder.editText = editText
        val closeIcon: IconTextView = feedbackLayout.findViewById(R.id.clarifyIcon)

        // Submit starts disabled and silver; the watcher holds the same holder and therefore
        // reaches submitButton.
        editText.addTextChangedListener(TextChangeWatcher(holder, 1))
        submitButton.text = context.getString(R.string.submit)
        submitButton.isEnabled = false
        submitButton.setBackgroundColor(ContextCompat.getColor(holder.context as Context, R.color.silver))
        secondaryButton.text = context.getString(R.string.question_fragment_reason)
        // One listener class serves all three controls; the index, 0 for submit, 1 for secondary
        // and 2 for the close icon, tells them apart.
        submitButton.setOnClickListener(AdditionalInfoClickListener(holder, 0))

        secondaryButton.background = ContextCompat.getDrawable(context, R.drawable.btn_secondary_shape_white)
        secondaryButton.setOnClickListener(AdditionalInfoClickListener(holder, 1))
        closeIcon.setOnClickListener(AdditionalInfoClickListener(holder, 2))
        ratingViewHolder = holder
        // The content goes on the dialog itself rather than being returned from onCreateView.
        dialog.setContentView(popupView)
        // Stops the window from resizing when the keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A true result only clears the spinner; the thank-you panel comes from
        // FeedbackSubmittedEvent.
        viewModel.feedbackSubmitted.observe(this) { submitted ->
            submitFeedbackDialog.dismiss()
            if (!submitted) {
                Toast.makeText(context, context?.getText(2131952120), Toast.LENGTH_SHORT).show()
            }
        }
        // Success closes the whole dialog; failure keeps it open with a toast.
        viewModel.questionResubmitted.observe(this) { resubmitted ->
            resubmittingDialog.dismiss()
            if (resubmitted) {
                dismiss()
            } else {
                Toast.makeText(context, context?.getText(2131952118), Toast.LENGTH_SHORT).show()
            }
        }
        // Returns the superclass view, since the content was already set in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clears only the submit spinner; the resubmit spinner is left as it is.
     */
    fun onEvent(e: ErrorEvent) {
        Toast.makeText(context, context?.getText(2131952120), Toast.LENGTH_SHORT).show()
        submitFeedbackDialog.dismiss()
    }

    fun onEvent(e: ChatEvent) {
        throw NullPointerException()
    }

    /**
     * The event's canResubmit flag picks which thank-you variant is shown.
     */
    fun onEvent(e: FeedbackSubmittedEvent) {
        submitFeedbackDialog.dismiss()
        showThankYou(e.canResubmit)
    }

    /**
     * Binds the thank-you panel's views into a new holder on every call.
     */
    private fun showThankYou(canResubmit: Boolean) {
        val view: View = thankYouLayout
        val context = requireContext()
        val thankYouViewHolder = ThankYouBinding()
        thankYouViewHolder.root = view
        thankYouViewHolder.context = context
        thankYouViewHolder.listener = this
        val titleView: TextView = view.findViewById(2131362493)
        val subtitleView: TextView = view.findViewById(2131363105)
        thankYouViewHolder.subtitleView = subtitleView
        val primaryCard: CardView = view.findViewById(2131362870)
        val primaryButton: Button = primaryCard.findViewById(R.id.primaryButton)
        thankYouViewHolder.primaryButton = primaryButton
        val secondaryCard: CardView = view.findViewById(2131363013)
        val secondaryButton: Button = secondaryCard.findViewById(R.id.secondaryButton)
        thankYouViewHolder.secondaryButton = secondaryButton
        val closeIcon: IconTextView = view.findViewById(2131362130)
        secondaryButton.background = ContextCompat.getDrawable(context, R.drawable.btn_secondary_shape_white)
        // A positive rating wins regardless of canResubmit; a negative one with canResubmit gets
        // resubmit labels and keeps the layout's subtitle; a negative one without it hides the
        // subtitle.
        if (isPositive) {
            subtitleView.text = context.getText(2131952262)
            primaryButton.text = context.getText(2131951722)
            secondaryButton.text = context.getText(2131952066)
        } else if (canResubmit) {
            primaryButton.text = context.getText(2131952707)
            secondaryButton.text = context.getText(2131952496)
        } else {
            subtitleView.visibility = View.GONE
            primaryButton.text = context.getText(2131951722)
            secondaryButton.text = context.getText(2131952066)
        }
        // Indexes 0, 1 and 2 map to the primary button, the secondary button and the close icon.
        primaryButton.setOnClickListener(AnswerButtonClickListener(thankYouViewHolder, 0))
        secondaryButton.setOnClickListener(AnswerButtonClickListener(thankYouViewHolder, 1))
        closeIcon.setOnClickListener(AnswerButtonClickListener(thankYouViewHolder, 2))
        // Showing the thank-you panel and hiding the form swaps the two in place inside the same
        // sheet.
        thankYouLayout.visibility = View.VISIBLE
        ratingViewLayout.visibility = View.GONE
    }

    /**
     * Same outcome as the questionResubmitted observer: close on success, toast on failure.
     */
    fun onEvent(e: QuestionResubmittedEvent) {
        resubmittingDialog.dismiss()
        if (e.isSuccessful) {
            dismiss()
        } else {
            Toast.makeText(context, context?.getText(2131952118), Toast.LENGTH_SHORT).show()
        }
    }

    /** The feedback form's close icon: the review is dropped and the sheet closes. */
    fun cancelReview() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The non-null assertion throws if the dialog is missing or lacks the bottom-sheet
        // container; the height is 92% of the screen, so a 2000 px screen gives 1840 px.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = (ViewUtils.getScreenHeight(activity) * 0.92f).roundToInt()
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // The peek height equals the screen height, which exceeds the sheet's own height, and the
        // expanded state opens the sheet fully from the start.
        bottomSheetBehavior.setPeekHeight(ViewUtils.getScreenHeight(activity))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
