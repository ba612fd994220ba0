/*
 * Returns the host activity's ViewModelStore, so view models share the activity's scope. Throws
 * when the fragment is detached.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(
    private val fragment: RatingDialogFragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
