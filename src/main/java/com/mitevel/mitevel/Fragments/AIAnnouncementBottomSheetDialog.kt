/*
 * Shows an announcement bottom sheet, records through the shared ConfigurationViewModel that it
 * was seen, and remembers which control closed it. When the sheet is dismissed, it reports that
 * choice to the same view model as a text label.
 */
package com.mitevel.mitevel.Fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.databinding.BottomsheetDialogAiAnnouncementBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIAnnouncementBottomSheetDialog : BottomSheetDialogFragment() {

    private enum class METHOD {
        PRIMARY,
        SECONDARY,
        DISMISS
    }

    /**
     * activityViewModels gives this sheet the same ConfigurationViewModel instance as its host
     * activity.
     */
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    /**
     * Starts as DISMISS, so a close that comes from neither button (such as back or tapping
     * outside) is reported as "dismiss".
     */
    private var method = METHOD.DISMISS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // This runs in onCreate, so it is tracked again each time the fragment is created,
        // including after recreation.
        configurationViewModel.trackSolveWithAiSeen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomsheetDialogAiAnnouncementBinding.inflate(inflater, container, false)

        with(binding.button.primaryBlueButton) {
            text = getString(R.string.ai_announcement_primary_button)
            setOnClickListener {
                (requireActivity() as CameraFirstMainActivity).moveToSearchFragment(false)
                // This is set before dismiss(), because onDismiss reads it to choose the label.
                method = METHOD.PRIMARY
                dismiss()
            }
        }

        binding.tvSecondaryButton.setOnClickListener {
            method = METHOD.SECONDARY
            dismiss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reporting is skipped once the host activity is destroyed.
        if (requireActivity().isDestroyed.not()) {
            // This local shadows the field and holds the label sent to the view model, for example
            // PRIMARY becomes "primary CTA".
            val method = when (method) {
                METHOD.PRIMARY -> "primary CTA"
                METHOD.SECONDARY -> "secondary CTA"
                else -> "dismiss"
            }
            configurationViewModel.dismissSolveWithAI(method)
        }
    }
}
