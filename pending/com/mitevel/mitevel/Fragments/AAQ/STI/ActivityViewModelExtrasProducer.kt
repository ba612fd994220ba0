/*
 * Supplies ViewModel creation extras for QuestionAdditionalInfoFragment by returning its host
 * activity's defaults, so it needs an attached fragment.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer constructor(private val fragment: QuestionAdditionalInfoFragment) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
