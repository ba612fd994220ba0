/*
 * Returns the default view model factory of the activity that hosts the DocumentPreviewFragment,
 * read only when invoked.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactoryLambda(private val fragment: DocumentPreviewFragment) : Function0<Factory> {
   override fun invoke(): Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
