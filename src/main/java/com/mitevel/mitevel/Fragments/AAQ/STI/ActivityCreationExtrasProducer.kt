package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the [CreationExtras] a view model may need during construction.
 *
 * Uses extras from [extrasProducer] when one is set and falls back to the
 * owning activity's defaults.
 *
 * @property fragment The fragment whose activity supplies the fallback
 *   [CreationExtras].
 */
class ActivityCreationExtrasProducer(
    private val fragment: StudentTutorInteractionFragment
) : () -> CreationExtras {

    /**
     * While this is null, invoke always uses the activity's default creation extras.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * @return The supplied extras when available, otherwise the activity's
     *   default creation extras.
     */
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
