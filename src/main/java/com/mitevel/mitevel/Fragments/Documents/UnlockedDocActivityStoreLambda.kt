/*
 * Gives the ViewModelStore of the UnlockedDocFragment's activity, so view models found through it
 * are shared across that activity.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore

class UnlockedDocActivityStoreLambda(private val fragment: UnlockedDocFragment) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
