/*
 * Shows a rating bottom sheet where the user picks feedback reasons, may write a comment, and
 * submits them through a RatingViewModel shared with the host activity. Two LiveData observers
 * registered in onCreate drive it. The rating state sets the title, subtitle and reason
 * checkboxes, or reacts to the submit result. The selected-reasons list turns the submit button on
 * or off. Checking a reason that requires a comment slides the reason list out and a comment box
 * in; the back arrow reverses this and unchecks that reason if no comment was typed.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Models.RatingReasonsObject.ReasonObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.getWindowHeight
import com.mitevel.mitevel.Utils.hideKeyboard
import com.mitevel.mitevel.Utils.Views.CustomSnackbar
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ViewModels.AttachmentState
import com.mitevel.mitevel.ViewModels.HelpfulState
import com.mitevel.mitevel.ViewModels.ShowLoadingState
import com.mitevel.mitevel.ViewModels.ShareAction
import com.mitevel.mitevel.ViewModels.ReportAction
import com.mitevel.mitevel.ViewModels.UnhelpfulState
import com.mitevel.mitevel.databinding.BottomsheetRatingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The dismiss listener comes in through the constructor and is kept only in this field; it is
 * called after the sheet's own dismiss handling.
 */
class RatingBottomSheet(
    private var dismissListener: DialogInterface.OnDismissListener? = null,
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetRatingBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the rating state and selections outlive this sheet.
     */
    val ratingViewModel: RatingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_GrayStroke_Transparent)
        // Observers are registered before the view exists, but LiveData bound to the fragment
        // lifecycle delivers only once the fragment is started, which is after onCreateView, so
        // the handlers can use binding.
        setUpViewModel()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Done in onStart because the dialog and its bottom sheet container exist by then;
        // skipCollapsed stops the sheet from resting in a collapsed state between expanded and
        // hidden.
        BottomSheetBehavior.from(bottomSheet!!).apply {
            skipCollapsed = true
            // For a 2000 px window, the peek height is 1200 px inside AICAExperienceActivity and
            // 1960 px elsewhere.
            peekHeight = if (requireActivity() is AICAExperienceActivity) (getWindowHeight() * 0.6).toInt() else (getWindowHeight() * 0.98).toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomsheetRatingBinding.inflate(inflater, container, false)

        // Gives the content the same 60% window height that onStart uses as the peek height in
        // this activity.
        if (requireActivity() is AICAExperienceActivity) {
            binding.parent.apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (getWindowHeight() * 0.6).toInt())
                fitsSystemWindows = false
            }
        }
        return binding.root
    }

    private fun setUpViewModel() {
        ratingViewModel.ratingState.observe(this, this::handleState)
        ratingViewModel.selectedReasonsLiveData.observe(this) { selectedReasons ->
            enableOrDisableButton(selectedReasons)
        }
    }

    private fun enableOrDisableButton(selectedReasons: List<ReasonObject>) {
        val requiresComments = selectedReasons.find { it.requiresComment } != null
        val containsRequiresComment = requiresComments && binding.etReason.text.isNullOrEmpty()
        // True means the button is switched off: either nothing is selected, or a selected reason
        // requires a comment and the comment is empty. For example, one requiresComment reason
        // with empty text gives true. This runs only on selection changes; text changes are
        // handled by the watcher in showCommentBox.
        val isSubmitEnabled = selectedReasons.isEmpty() || containsRequiresComment
        binding.btnSubmit.primaryBlueButton.isEnabled = !isSubmitEnabled
    }

    private fun handleState(state: AttachmentState) {
        // ReportAction is treated as a successful rating and closes the sheet, while ShareAction
        // hides the progress and shows the failure snackbar.
        when (state) {
            is ShowLoadingState -> handleLoadingState()
            is HelpfulState -> handleHelpfulState(state)
            is UnhelpfulState -> handleUnhelpfulState(state)
            is ReportAction -> handleRatingSuccess()
            is ShareAction -> handleRatingError()
        }
    }

    private fun handleLoadingState() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun handleHelpfulState(state: HelpfulState) {
        initCommonView()
        binding.tvTitle.text = getString(R.string.was_answer_helpful)
        binding.tvSubtitle.text = getString(R.string.comment_subtitle_helpful)
        // Only entries of the state's list that are ReasonObject become checkboxes; elements of
        // other types are dropped.
        initReasonsView(state.reasons.filterIsInstance<ReasonObject>())
    }

    private fun handleUnhelpfulState(state: UnhelpfulState) {
        initCommonView()
        binding.tvTitle.text = getString(R.string.sorry_unhelpful)
        binding.tvSubtitle.text = getString(R.string.comment_subtitle_unhelpful)
        // The state carries the reasons' labels only; the reasons themselves are the view model's.
        initReasonsView(ratingViewModel.ratingInfo?.negative ?: listOf())
    }

    private fun handleRatingSuccess() {
        dismiss()
    }

    private fun handleRatingError() {
        binding.progress.visibility = View.GONE
        // The snackbar is anchored to the sheet's container view rather than the activity, and its
        // dimensions are given in dp converted to pixels.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        CustomSnackbar.make(
            bottomSheet!!,
            R.string.failed_to_rate,
            null,
            24.dpToPx(),
            100.dpToPx(),
            24.dpToPx(),
        ).show()
    }

    private fun initCommonView() {
        binding.progress.visibility = View.GONE
        binding.btnSubmit.primaryBlueButton.apply {
            text = getString(R.string.submit_feedback)
            setOnClickListener {
                // Sends whatever comment text is present at click time, which may be empty when no
                // selected reason requires a comment.
                ratingViewModel.rate(binding.etReason.text.toString())
            }
            // Disable until one reason is checked
            isEnabled = false
        }
    }

    private fun initReasonsView(reasons: List<ReasonObject>) {
        // Each reason adds a checkbox followed by a separator, so reason i sits at child index 2 *
        // i; uncheckRequiresComment relies on this layout.
        reasons.forEach { reason ->
            binding.llReasons.addView(createReasonCheckBox(reason))
            binding.llReasons.addView(createSeparator())
        }
    }

    private fun createReasonCheckBox(reason: ReasonObject): CheckBox {
        return CheckBox(requireContext()).apply {
            text = reason.reason
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_button)
            // Right-to-left direction puts the check drawable on the right of the text.
            this.layoutDirection = View.LAYOUT_DIRECTION_RTL
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 16.dpToPx()
                bottomMargin = 16.dpToPx()
            }
            setOnClickListener {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                if (isChecked) {
                    ratingViewModel.addSelectedReason(reason)
                } else {
                    ratingViewModel.deleteSelectedReason(reason)
                }

                // Show comments view if requires comments
                if (reason.requiresComment && isChecked) {
                    // The text is cleared on every such check, so a comment typed for an earlier
                    // reason does not carry over.
                    binding.etReason.text?.clear()
                    showCommentBox(reason.reason)
                }
            }
        }
    }

    private fun createSeparator(): View {
        return View(requireContext()).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                1.dpToPx()
            ).apply {
                bottomMargin = 16.dpToPx()
            }
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_030))
        }
    }

    private fun showCommentBox(requiresCommentReason: String) {
        binding.tvTitle.text = requiresCommentReason
        binding.backArrowIcon.visibility = View.VISIBLE

        loadExitAnimationForReasons()

        // While the comment box is shown, this watcher sets the button state: any text enables
        // submit, and empty text disables it. Each call of showCommentBox registers one more
        // watcher on the same field.
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmit.primaryBlueButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        binding.backArrowIcon.setOnClickListener {
            goBackToReasons()
        }
    }

    private fun goBackToReasons() {
        hideKeyboard(binding.etReason)
        binding.backArrowIcon.visibility = View.GONE
        // Any state other than HelpfulState, UnhelpfulState included, restores the unhelpful
        // title.
        binding.tvTitle.text =
            when (ratingViewModel.ratingState.value) {
                is HelpfulState -> {
                    getString(R.string.was_answer_helpful)
                }
                else -> {
                    getString(R.string.sorry_unhelpful)
                }
            }

        uncheckRequiresComment()

        loadExitAnimationForComments()
    }

    private fun uncheckRequiresComment() {
        // True when the text is null or empty, so a reason whose comment was typed stays selected.
        if (binding.etReason.text?.isEmpty() != false) {
            // Deselect the reason and remove from list
            binding.llReasons.getChildAt(ratingViewModel.requiresCommentIndex * 2)
                .run {
                    this as CheckBox
                    this.isChecked = false
                }
            // Setting isChecked in code does not fire the checkbox's click listener, so the view
            // model is told to drop the reason here.
            ratingViewModel.deleteRequiresCommentReason()
        }
    }

    private fun loadExitAnimationForReasons() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_left_out_with_alpha)
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // The list is hidden only after it has slid out, so it stays visible
                        // during the animation; the comment group then slides in.
                        binding.llReasons.visibility = View.GONE
                        loadEnterAnimationForComments()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.llReasons.startAnimation(this)
            }
    }

    private fun loadEnterAnimationForComments() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_right_in_with_alpha)
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Made visible at the start so the slide-in can be seen.
                        binding.groupComments.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.groupComments.startAnimation(this)
            }
    }

    private fun loadExitAnimationForComments() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_right_out_with_alpha)
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // Mirrors the forward path: the comment group is hidden once it has slid
                        // out, and then the reason list slides back in.
                        binding.groupComments.visibility = View.GONE
                        loadEnterAnimationForReasons()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.groupComments.startAnimation(this)
            }
    }

    private fun loadEnterAnimationForReasons() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_left_in_with_alpha)
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Shown at the start of its slide-in because the reason list was set to
                        // GONE when it left.
                        binding.llReasons.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.llReasons.startAnimation(this)
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Selections are cleared before the base dismiss and the external listener because the
        // activity-scoped view model outlives this sheet.
        ratingViewModel.clearSelectedReasons()
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    companion object {
        /**
         * Only wraps the constructor; the listener is not stored in the fragment's arguments
         * bundle.
         */
        fun newInstance(dismissListener: DialogInterface.OnDismissListener? = null): RatingBottomSheet {
            return RatingBottomSheet(dismissListener)
        }
    }
}
