/*
 * Shows a terms-of-service bottom sheet whose content comes from the view model's privacy-policy
 * state. onCreate must store the modal first, because onCreateDialog, onCreateView and onDismiss
 * all read it with !!. When the modal's shouldEnforce is set, the sheet cannot be cancelled, so it
 * closes only through Agree. On dismiss, it reports Primary if Agree was tapped and Close
 * otherwise, unless the view model says it was already dismissed.
 */
package com.mitevel.mitevel.Fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.setHtmlTextWithLinks
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.ShowPrivacyPolicy
import com.mitevel.mitevel.databinding.BottomsheetDialogPrivacyPolicyBinding
import com.mitevel.falcon.StartUpModal
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyBottomSheetDialog : BottomSheetDialogFragment() {

    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private var modal: StartUpModal.TermsOfService? = null
    private var didAgree: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The cast throws ClassCastException unless the state is ShowPrivacyPolicy when the
        // fragment is created. The modal is captured once, so later state changes do not affect
        // this sheet.
        modal = (configurationViewModel.privacyPolicyDialogState.value as ShowPrivacyPolicy).termsOfService
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogInterface = super.onCreateDialog(savedInstanceState)

        modal!!.let { privacyModal ->
            val cancelable = !privacyModal.shouldEnforce
            // Both the fragment's flag and the dialog's own flags are set so they agree.
            this.isCancelable = cancelable
            dialogInterface.setCanceledOnTouchOutside(cancelable)
            dialogInterface.setCancelable(cancelable)
        }

        return dialogInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomsheetDialogPrivacyPolicyBinding.inflate(inflater, container, false)

        binding.tvPrivacyPolicyTitle.text = modal!!.title
        // The modal text is rendered as HTML, with its links made usable.
        binding.tvPrivacyPolicyDescription.setHtmlTextWithLinks(modal!!.text)
        binding.button.primaryBlueButton.apply {
            text = getString(R.string.agree)
            setOnClickListener {
                // This is set before dismiss(), so onDismiss reports Primary.
                didAgree = true
                dismiss()
            }
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Nothing is reported if the activity is gone or the view model already marks the policy
        // as dismissed, which prevents a second report.
        if (requireActivity().isDestroyed.not() && !configurationViewModel.isPrivacyPolicyDismissed()) {
            configurationViewModel.dismissPrivacyPolicyModal(
                privacyPolicyModal = modal!!,
                userAction = if (didAgree) StartUpModal.UserAction.Primary else StartUpModal.UserAction.Close,
            )
        }
    }
}
