/*
 * Gives PrivacyPolicyDialogFragment's activity-scoped view model its CreationExtras: the
 * extrasProducer's output when present, else the defaults of the activity hosting the fragment.
 */
package com.mitevel.mitevel.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtras(fragment: PrivacyPolicyDialogFragment) : () -> CreationExtras {
    private val fragment: Fragment = fragment
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        var extras: CreationExtras
        if (this.extrasProducer != null) {
            extras = extrasProducer.invoke();
            if (extras != null) {
                return extras
            }
        }
        // Reading the activity requires the fragment to be attached; requireActivity() throws
        // otherwise.
        extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras;
    }
}
