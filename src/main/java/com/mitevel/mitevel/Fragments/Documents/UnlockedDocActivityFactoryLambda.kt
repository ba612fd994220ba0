/*
 * Returns the default view model factory of the UnlockedDocFragment's hosting activity, read only
 * at call time.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelProvider.Factory

class UnlockedDocActivityFactoryLambda(private val fragment: UnlockedDocFragment) : Function0<Factory> {
   override fun invoke(): Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
