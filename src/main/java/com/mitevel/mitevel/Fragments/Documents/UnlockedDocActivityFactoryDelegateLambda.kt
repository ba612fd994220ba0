/*
 * Hands the default ViewModelProvider factory of the activity hosting an UnlockedDocFragment to an
 * activity-scoped view model lookup.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelProvider.Factory

class UnlockedDocActivityFactoryDelegateLambda(private val fragment: UnlockedDocFragment) : Function0<Factory> {
   override fun invoke(): Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
