/*
 * Supplies view-model creation extras for the rating dialog, using the optional producer when it
 * is set and otherwise the host activity's defaults, which requires the fragment to be attached.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.lifecycle.viewmodel.CreationExtras

class SubmitFragmentExtrasProducer(private val fragment: RatingDialogFragment) : () -> CreationExtras {
	private val extrasProducer: (() -> CreationExtras)? = null

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
