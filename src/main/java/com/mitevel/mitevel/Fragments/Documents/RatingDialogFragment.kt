/*
 * Shows a bottom-sheet dialog for rating that shares RatingViewModel with its activity. onCreate
 * observes ratingSubmitted, closing the dialog on ReportAction and rebuilding the reason
 * checkboxes for the helpful and unhelpful states. onCreateView inflates the layout and checks
 * each required child in a fixed order before binding, throwing when one is absent. onStart makes
 * the sheet skip the collapsed state and sets its peek height, which depends on the hosting
 * activity. onDismiss clears the shared reason list before the optional external listener runs.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ViewModels.HelpfulState
import com.mitevel.mitevel.ViewModels.ReportAction
import com.mitevel.mitevel.ViewModels.UnhelpfulState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.joanzapata.iconify.widget.IconTextView
import com.mitevel.mitevel.databinding.MitevelPrimaryBlueButtonBinding
import app.ui.listeners.ClickHandler
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.databinding.BottomsheetRatingBinding
import com.mitevel.mitevel.Models.RatingReasonsObject
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor. An
 * instance the system recreates through it has a null listener.
 */
class RatingDialogFragment(val dismissListener: DialogInterface.OnDismissListener? = null) : BottomSheetDialogFragment() {

    var _binding: BottomsheetRatingBinding? = null
    /**
     * Throws NullPointerException until onCreateView has set _binding.
     */
    val binding get() = _binding!!

    // ViewModel scoped to the hosting Activity
    val viewModel: RatingViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the same raw theme id used for the bottom sheet in DocumentActionHandler.
        setStyle(DialogFragment.STYLE_NORMAL, 2132017164)

        viewModel.ratingSubmitted.observe(this) { state ->
            if (state is ReportAction) {
                // Only the submitted state (ReportAction) closes the dialog. Other states leave it open.
                dialog?.dismiss()
            }
        }

        // The reasons to show come with the helpful / unhelpful state; the unhelpful one carries
        // only their labels, so its reasons are read from the view model.
        viewModel.ratingSubmitted.observe(this) { state ->
            if (state is HelpfulState) showReasons(state.reasons.filterIsInstance<RatingReasonsObject.ReasonObject>())
            // A null ratingInfo gives an empty list, which clears the rows and adds none.
            if (state is UnhelpfulState) showReasons(viewModel.ratingInfo?.negative ?: listOf())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // attachToRoot is false, so the container only supplies layout params and the dialog
        // attaches the view itself.
        val view = inflater.inflate(2131558457, container, false)
        // Id of the first required child that could not be found
        var missingId = 2131361930
        // Each step sets missingId before its lookup, so falling through to the throw names the
        // first child not found. For example, if the close button is found but the submit include
        // is not, missingId still holds 2131362056.
        val closeButton = ViewBindings.findChildViewById(view, 2131361930) as IconTextView?
        if (closeButton != null) {
            missingId = 2131362056
            val buttonView = ViewBindings.findChildViewById<View>(view, 2131362056)
            if (buttonView != null) {
                val submitButton = MitevelPrimaryBlueButtonBinding.bind(buttonView)
                missingId = 2131362119
                if (ViewBindings.findChildViewById(view, 2131362119) as ConstraintLayout? != null) {
                    missingId = 2131362270
                    if (ViewBindings.findChildViewById(view, 2131362270) as CoordinatorLayout? != null) {
                        missingId = 2131362405
                        val ratingText = ViewBindings.findChildViewById(view, 2131362405) as AppCompatEditText?
                        if (ratingText != null) {
                            missingId = 2131362482
                            val ratingContainer = ViewBindings.findChildViewById(view, 2131362482) as LinearLayoutCompat?
                            if (ratingContainer != null) {
                                missingId = 2131362635
                                val ratingLayout = ViewBindings.findChildViewById(view, 2131362635) as LinearLayoutCompat?
                                if (ratingLayout != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a RelativeLayout.
                                    val root = view as RelativeLayout
                                    missingId = 2131362881
                                    val ratingProgress = ViewBindings.findChildViewById(view, 2131362881) as LinearLayoutCompat?
                                    if (ratingProgress != null) {
                                        missingId = 2131362885
                                        if (ViewBindings.findChildViewById(view, 2131362885) as ProgressBar? != null) {
                                            missingId = 2131362992
                                            if (ViewBindings.findChildViewById(view, 2131362992) as NestedScrollView? != null) {
                                                missingId = 2131363266
                                                val titleText = ViewBindings.findChildViewById(view, 2131363266) as AppCompatTextView?
                                                if (titleText != null) {
                                                    missingId = 2131363270
                                                    val subtitleText = ViewBindings.findChildViewById(view, 2131363270) as AppCompatTextView?
                                                    if (subtitleText != null) {
                                                        missingId = 2131363371
                                                        val divider = ViewBindings.findChildViewById<View>(view, 2131363371)
                                                        if (divider != null) {
                                                            // Binding happens only after every lookup succeeds,
                                                            // so _binding is never set from a partial layout.
                                                            val ratingBinding = BottomsheetRatingBinding.bind(view)
                                                            _binding = ratingBinding

                                                            // In AICAExperienceActivity the root is fixed at 60%
                                                            // of the screen height. For example, a 2000 px
                                                            // screen gives 1200 px, the same value passed to
                                                            // setPeekHeight in onStart. Turning off fitsSystemWindows
                                                            // keeps system-window insets from being added as
                                                            // padding.
                                                            if (requireActivity() is AICAExperienceActivity) {
                                                                root.layoutParams =
                                                                    RelativeLayout.LayoutParams(
                                                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                        (0.6 * ViewUtils.getScreenHeight(requireActivity())).toInt()
                                                                    )
                                                                root.fitsSystemWindows = false
                                                            }

                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The view model is scoped to the activity and outlives this dialog, so the shared reason list
     * is emptied and published as the selected reasons before the superclass dismiss. The external
     * listener runs last.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        viewModel.ratingReasonList.clear()
        viewModel.selectedReasonsLiveData.setValue(viewModel.ratingReasonList)
        super.onDismiss(dialog)
        dismissListener?.let { it.onDismiss(dialog) }
    }

    override fun onStart() {
        super.onStart()

        // design_bottom_sheet is the Material dialog's sheet container. The !! throws if there is
        // no dialog or no such child.
        val sheetContainer = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val sheet = BottomSheetBehavior.from(sheetContainer!!)
        // When hidden, the sheet goes straight from expanded to hidden without stopping at the
        // peek height.
        sheet.skipCollapsed = true
        // The AICAExperienceActivity peek matches the 60% root height set in onCreateView.
        // Elsewhere the peek is 98% of the screen, so a 2000 px screen gives 1960 px.
        if (requireActivity() is AICAExperienceActivity) {
            sheet.setPeekHeight((0.6 * ViewUtils.getScreenHeight(requireActivity())).toInt())
        }
        else
            sheet.setPeekHeight((0.98 * ViewUtils.getScreenHeight(requireActivity())).toInt())
    }

    /**
     * Hides the progress row and starts the button disabled, so the button needs enabling
     * elsewhere before it can submit. A click sends the typed text, or an empty one when the field
     * has no text.
     */
    fun setupSubmitButton() {
        binding.progress.visibility = View.GONE

        binding.btnSubmit.apply {
            // Sets the label on the included button's inner view, which is where text, click and
            // enabled state live.
            primaryBlueButton.text = getString(R.string.confirm_submit_review)
            primaryBlueButton.setOnClickListener {
                viewModel.rate(binding.etReason.text?.toString() ?: "")
            }
            primaryBlueButton.isEnabled = false
        }
    }

    /**
     * Clears any existing rows first, so each emission replaces the shown list. Each
     * reason adds a checkbox followed by a 1 dp divider. LiveData delivers only once the fragment
     * is started, which is after onCreateView has set binding.
     */
    fun showReasons(reasons: List<RatingReasonsObject.ReasonObject>) {
        val viewBinding = binding
        viewBinding.llReasons.removeAllViews()
        for (reason in reasons) {
            val checkBox = CheckBox(requireContext())
            checkBox.text = reason.reason
            // Uses sp units, so the text follows the user's font scale.
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            checkBox.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.selector_rating_dialog_checkbox
                )
            )
            // RTL direction places the check mark at the right, with the label to its left.
            checkBox.layoutDirection = View.LAYOUT_DIRECTION_RTL

            val param = LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Rows stack as 16 dp margin, box, 16 dp margin, 1 dp divider and 16 dp divider
            // margin. Two boxes are therefore 49 dp apart.
            param.topMargin = 16.dpToPx()
            param.bottomMargin = 16.dpToPx()

            checkBox.layoutParams = param
            // Each box gets its own ClickHandler holding the box, this fragment, its reason and
            // the code 4.
            checkBox.setOnClickListener(ClickHandler(checkBox, this, reason, 4))
            viewBinding.llReasons.addView(checkBox)

            val horizontalDivider = View(requireContext())
            val dividerParam = LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.dpToPx()
            )
            dividerParam.bottomMargin = 16.dpToPx()
            horizontalDivider.layoutParams = dividerParam
            // Divider colour comes from core_gray, resolved against the current context's theme.
            horizontalDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.core_gray))
            viewBinding.llReasons.addView(horizontalDivider)
        }
    }
}
