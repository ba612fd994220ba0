/*
 * Supplies CreationExtras for RelatedCoursesFragment, always falling back to the host activity's
 * default extras because extrasProducer stays null.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fragment: RelatedCoursesFragment
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
