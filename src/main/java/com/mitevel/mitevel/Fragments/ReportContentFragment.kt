/*
 * Shows a bottom sheet where the user picks a reason for reporting a thread and submits it. The
 * view model is set up and observed while the dialog is being created. handleState sends each
 * state it emits to a handler that shows progress, fills the expandable reason list, shows an
 * error snackbar or opens a message dialog. Clicks in the reason list come back through
 * ReportContentListener. They are forwarded to the view model and decide which group is expanded
 * and whether Submit is enabled.
 */
package com.mitevel.mitevel.Fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Adapters.ReasonsAdapter
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.getWindowHeight
import com.mitevel.mitevel.Utils.setSpannableColor
import com.mitevel.mitevel.ViewModels.ReportContentViewModel
import com.mitevel.mitevel.databinding.FragmentReportContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
class ReportContentFragment() : Hilt_ReportContentFragment(), ReportContentListener {
    // The values go into the arguments, which the system keeps when it makes the sheet anew.
    constructor(threadId: Long, resourceUrl: String, type: ReportContentViewModel.Companion.Type) : this() {
        arguments = Bundle().apply { putLong("threadId", threadId); putString("resourceUrl", resourceUrl); putSerializable("type", type) }
    }
    /**
     * These three read the arguments on every access, so requireArguments throws if the fragment
     * was made with the no-argument constructor and never given arguments.
     */
    private val threadId: Long get() = requireArguments().getLong("threadId")
    private val resourceUrl: String get() = requireArguments().getString("resourceUrl")!!
    private val type: ReportContentViewModel.Companion.Type get() = requireArguments().getSerializable("type") as ReportContentViewModel.Companion.Type

    /**
     * This is set in onCreateView, and handlers reach it through safe calls, so a state that
     * arrives when there is no view changes nothing.
     */
    var binding: FragmentReportContentBinding? = null
    val reportContentViewModel: ReportContentViewModel by viewModels()

    /**
     * setUpViewModel runs here, when the dialog is built, rather than in onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The height can only be set once the sheet's container view exists, which is after the
        // dialog is shown.
        dialog.setOnShowListener {
            setupHeight(it as BottomSheetDialog)
        }
        setUpViewModel()

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is built, because the style set here is the theme the
        // dialog is built with.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReportContentBinding.inflate(inflater,container,false)
        this.binding = binding
        binding.btnSubmit.primaryButton.text = getString(R.string.submit)
        binding.btnCancel.secondaryButton.text = getString(R.string.cancel)
        binding.btnCancel.secondaryButton.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.primaryButton.setOnClickListener {
            reportContentViewModel.onSubmitClicked(threadId)
        }
        binding.tvReasonSubtitle.setSpannableColor(R.color.red,"*")
        return binding.root
    }

    /**
     * Function to set height and behavior of `BottomSheetDialog`
     */
    private fun setupHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheetDialogParent = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheetDialogParent!!)
        val layoutParams = bottomSheetDialogParent.layoutParams
        // For example, a window height of 2000 px gives a sheet 1860 px tall.
        val height = (getWindowHeight() * .93).toInt()
        layoutParams?.height = height
        bottomSheetDialogParent.layoutParams = layoutParams
        // Because the sheet opens expanded and skips the collapsed state, a downward drag hides it
        // instead of stopping at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private fun setUpViewModel() {
        reportContentViewModel.apply {
            setData(type)
            // The observer's owner is the fragment itself, not its view, so states can arrive
            // while binding is null; the handlers guard against this.
            reportContentLiveData.observe(this@ReportContentFragment) {
                handleState(it!!)
            }
        }
    }

    private fun handleState(state: ReportContentViewModel.ReportContentState) {
        when (state) {
            is ReportContentViewModel.ReportContentState.LoadingState -> handleLoadingState()
            is ReportContentViewModel.ReportContentState.LoadedState -> handleLoadedState(state)
            is ReportContentViewModel.ReportContentState.ReportedErrorState -> handleErrorState()
            is ReportContentViewModel.ReportContentState.ReportedSuccessState -> handleReportedSuccessState()
            is ReportContentViewModel.ReportContentState.ShowCopyrightState -> handleShowCopyrightState()
        }
    }

    private fun handleLoadedState(state: ReportContentViewModel.ReportContentState.LoadedState) {
        binding?.elbReasons?.apply {
            // A new adapter is built for every loaded state, with this fragment as its listener,
            // so clicks come back to onItemClicked.
            val adapter = ReasonsAdapter(this@ReportContentFragment).apply {
                setData(state.reasons)
            }
            setAdapter(adapter)
        }
    }

    private fun handleLoadingState() {
        binding?.llProgressBar?.visibility = View.VISIBLE
    }

    private fun handleErrorState() {
        val binding = binding ?: return

        if (binding.llProgressBar.visibility == View.VISIBLE) {
            binding.llProgressBar.visibility = View.GONE
        }

        // The snackbar is attached to the dialog window's decor view so it shows over the sheet.
        FormUtils.showBlueSnackbar(dialog?.window?.decorView,getString(R.string.unable_to_flag), Snackbar.LENGTH_LONG)

    }

    private fun handleShowCopyrightState() {
        MaterialDialog.Builder(requireContext())
            .content(R.string.take_down_request_text)
            .positiveText(R.string.continue_text)
            .negativeText(R.string.cancel)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The address is made from a string resource template filled with the base site,
                // the resource URL and the thread id, then opened by whatever app handles
                // ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.report_url,"https://www.studyhub.example", resourceUrl, threadId))))
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .build().show()
    }

    private fun handleReportedSuccessState() {
        MaterialDialog.Builder(requireContext())
            .content(R.string.take_down_request_text_message)
            .positiveText(R.string.ok)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // This closes this sheet as well as the message dialog, and the dialog is not
                // cancelable, so OK is the only way out.
                dismiss()
            }
            .cancelable(false)
            .contentLineSpacing(1.5f)
            .build().show()
    }

    override fun onItemClicked(groupIndex: Int, childIndex: Int) {
        reportContentViewModel.onItemClicked(groupIndex, childIndex)
        val binding = binding ?: return
        binding.elbReasons.apply {
            // This expands only the clicked group and collapses every other one, so at most one
            // reasons group is open.
            for (index in 0..adapter.count) {
                if (index == groupIndex) {
                    expandGroup(index, true)
                } else {
                    collapseGroup(index)
                }
            }

            val isGroupSelected = groupIndex != -1
            val isChildSelected = childIndex != -1
            // A group without sub-reasons needs no child; a groupIndex of -1 short-circuits before
            // reasons is indexed.
            val isSubReasonEmpty = !isGroupSelected || reportContentViewModel.reasons[groupIndex].subReasons.isNullOrEmpty()
            // Submit is enabled when a group is chosen and that group either has no sub-reasons or
            // has a child chosen. Example: group 2 with three sub-reasons and childIndex -1 gives
            // false, while childIndex 0 gives true.
            binding.btnSubmit.primaryButton.isEnabled = isGroupSelected && (isSubReasonEmpty || (!isSubReasonEmpty && isChildSelected))
            // Half opacity marks the button as disabled.
            binding.btnSubmit.primaryButton.alpha = if (binding.btnSubmit.primaryButton.isEnabled) 1F else 0.5F
        }

    }

    /**
     * Passes the free text typed for the other reason on to the view model.
     */
    override fun getOtherReasonText(text: String) {
        reportContentViewModel.setOtherReasonText(text)
    }
}
