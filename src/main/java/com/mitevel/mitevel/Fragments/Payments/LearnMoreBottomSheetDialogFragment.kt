/*
 * Bottom sheet that shows paged learn-more content: a ViewPager2 filled by LearnMoreAdapter, with
 * a TabLayout kept in step as page indicators. The style is set in onCreate, and the views are
 * built in onCreateView.
 */
package com.mitevel.mitevel.Fragments.Payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mitevel.mitevel.Adapters.Payment.LearnMoreAdapter
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.BottomsheetDialogFragmentLearnMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

class LearnMoreBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which happens after onCreate; otherwise the
        // transparent style is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparent_bottomsheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindings: BottomsheetDialogFragmentLearnMoreBinding =
            BottomsheetDialogFragmentLearnMoreBinding.inflate(inflater, container, false)

        bindings.vpLearnMoreContent.adapter = LearnMoreAdapter()
        // The empty configurator leaves tabs without text or icon; attach creates one tab per
        // adapter page.
        TabLayoutMediator(bindings.tlStep, bindings.vpLearnMoreContent) { _, _ -> }.attach()
        return bindings.root
    }
}
