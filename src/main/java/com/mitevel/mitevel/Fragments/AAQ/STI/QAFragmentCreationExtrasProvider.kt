/*
 * Supplies view-model creation extras, falling back to the host activity's defaults when no
 * producer is given.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class QAFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras{
        // The producer wins when present; requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
