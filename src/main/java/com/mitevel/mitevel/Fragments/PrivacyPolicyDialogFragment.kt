/*
 * Shows the terms-of-service text held by an activity-scoped ConfigurationViewModel as a dialog
 * and reports how it was closed. onCreate reads the modal from the view model's live data, so
 * onCreateDialog and onCreateView, which run after it, can rely on it. The HTML text is turned
 * into colored LinkSpans. A button press or any other dismissal reaches onDismiss, which marks the
 * dialog dismissed in the configuration repository and hands StartUpModal the user's action.
 */
package com.mitevel.mitevel.Fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.ShowPrivacyPolicy
import com.mitevel.mitevel.databinding.BottomsheetDialogPrivacyPolicyBinding
import com.mitevel.falcon.StartUpModal
import app.links.LinkSpan

class PrivacyPolicyDialogFragment : HiltFragmentBase() {
    var modal : StartUpModal.TermsOfService? = null
    /**
     * Scoped to the activity's ViewModelStore and factory, so the fragment gets the same
     * ConfigurationViewModel instance as the activity.
     */
    private val viewModel: ConfigurationViewModel by createViewModelLazy(
        ConfigurationViewModel::class,
        { requireActivity().viewModelStore },
        FragmentCreationExtras(this),
        { requireActivity().defaultViewModelProviderFactory }
    )


    /**
     * Set only by the button; onDismiss reports Primary when it is true and Close otherwise.
     */
    var primaryActionClicked = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // An enforced modal can be closed neither by back nor by touching outside it.
            isCancelable = !modal!!.shouldEnforce
            dialog.setCanceledOnTouchOutside(isCancelable)
            dialog.setCancelable(isCancelable)
            return dialog
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(
                STYLE_NORMAL, R.style.ThemeOverlay_App_MaterialAlertDialog
            )
            // Throws unless the live data currently holds a ShowPrivacyPolicy.
            modal = (viewModel.liveData.value as ShowPrivacyPolicy).termsOfService
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = BottomsheetDialogPrivacyPolicyBinding.inflate(inflater, container, false)
            val buttonText = getString(R.string.agree)
            // this makes the links in the text clickable by the user
            binding.tvPrivacyPolicyDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPrivacyPolicyTitle.text = modal!!.title

            var spanText = SpannableString(Html.fromHtml(modal!!.text, Html.FROM_HTML_MODE_COMPACT))
            // The array is a snapshot taken before the loop, so spans added inside the loop are
            // not revisited.
            val urlSpans = spanText.getSpans(0, spanText.length, URLSpan::class.java)

            urlSpans.forEach {
                val start = spanText.getSpanStart(it)
                val end = spanText.getSpanEnd(it)
                // Each link range keeps its URL but now carries a LinkSpan and the link color, and
                // the original URLSpan is removed so it no longer takes the click. Example: in
                // "Read <a>terms</a>" the span covering indices 5 to 10 is swapped.
                spanText.setSpan(LinkSpan(1, it.url, binding.tvPrivacyPolicyDescription), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.tvPrivacyPolicyDescription.context, R.color.filetype_url)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanText.removeSpan(it)
            }
            binding.tvPrivacyPolicyDescription.text = spanText
            binding.tvPrivacyPolicyDescription.autoLinkMask = Linkify.WEB_URLS

            binding.button.primaryBlueButton.text = buttonText
            binding.button.primaryBlueButton.setOnClickListener {
                primaryActionClicked = true
                // Calls onDismiss directly with the flag already set, so the report says Primary.
                onDismiss(requireDialog())
            }
            return binding.root
        }


        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)

            // The dismissed flag (TemporaryAppData) is set before anything is sent, so a second
            // dismissal of the same dialog neither logs nor sends again.
            if (!requireActivity().isDestroyed && !viewModel.configurationRepository.isPrivacyPolicyDialogDismissed()) {
                val shownModal = modal!!
                // Back presses and outside touches leave primaryActionClicked false, so they are
                // reported as Close.
                val action = if (primaryActionClicked) {
                    StartUpModal.UserAction.Primary
                } else {
                    StartUpModal.UserAction.Close
                }

                viewModel.configurationRepository.setPrivacyPolicyDialogDismissed(true)
                // Logs the action and sends it on StartUpModal's own scope, not the fragment's, so
                // the request outlives the closed dialog; shownModal is captured beforehand.
                StartUpModal.userActionPerformed(shownModal, action)
            }
        }

}
