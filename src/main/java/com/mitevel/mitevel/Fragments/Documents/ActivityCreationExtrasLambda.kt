/*
 * Supplies view-model creation extras, using extrasProducer's result when it has one and otherwise
 * the host activity's defaults, so it throws when the fragment is detached.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(
    private val fragment: RatingDialogFragment
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
