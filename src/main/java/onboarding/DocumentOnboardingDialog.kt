/*
 * Builds the walkthrough from view binding: one pager page per adapter step, with the tab layout
 * following the pager as a step indicator.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.mitevel.mitevel.Adapters.Onboarding.DocumentOnboardingAdapter
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.FragmentDocumentOnboardingDialogBinding

/**
 * The document screen's first-visit walkthrough: the onboarding steps in a pager with a step
 * indicator; the button closes it.
 */
class DocumentOnboardingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDocumentOnboardingDialogBinding.inflate(inflater, container, false)
        binding.vpOnboardingContent.adapter = DocumentOnboardingAdapter()
        // The tab configurer does nothing, so the tabs get no text or icons. They serve only as
        // markers that track the current page.
        TabLayoutMediator(binding.tlStep, binding.vpOnboardingContent) { _, _ -> }.attach()
        // The button comes from an included layout, and its default label is replaced with the
        // start-studying text.
        binding.btnStartStudying.askTutorsButton.setText(R.string.start_studying)
        binding.btnStartStudying.askTutorsButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
