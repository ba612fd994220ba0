/*
 * Used as a lambda, this lets fragment view models live in the host activity's store;
 * requireActivity throws when detached.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore of the fragment's activity.
 */
class QAFragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
