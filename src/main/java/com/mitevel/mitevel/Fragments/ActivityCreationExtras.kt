/*
 * Produces view-model CreationExtras: the extrasProducer's result when one is set, otherwise the
 * default extras of the activity hosting the NotificationsFragment.
 */
package com.mitevel.mitevel.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitevel.mitevel.NotificationsFragment

internal class ActivityCreationExtras(fragment: NotificationsFragment) : () -> CreationExtras {
    private val fragment: Fragment = fragment
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        var extras: CreationExtras
        this.extrasProducer?.let {
            extras = it.invoke();
            if (extras != null) {
                return extras
            }
        }
        // requireActivity() throws if the fragment is detached, so call this only while it is
        // attached.
        extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras;
    }
}
