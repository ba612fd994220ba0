package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for view models shared
// with the activity.
class UnlockedDocActivityStoreProvider(
    private val fragment: UnlockedDocFragment,
) : () -> ViewModelStore {
    /**
     * requireActivity throws when the fragment is detached. Models in this store live as long as
     * the activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
