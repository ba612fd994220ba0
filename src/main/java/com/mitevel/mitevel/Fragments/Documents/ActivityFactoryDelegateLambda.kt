/*
 * Hands the default ViewModelProvider factory of the activity hosting a DocumentPreviewFragment to
 * an activity-scoped view model lookup.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactoryDelegateLambda(private val fragment: DocumentPreviewFragment) : Function0<Factory> {
   override fun invoke(): Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
