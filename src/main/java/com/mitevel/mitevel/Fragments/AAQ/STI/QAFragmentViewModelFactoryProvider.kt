/*
 * Supplies the host activity's default view-model factory, so view models are created as the
 * activity would create them.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class QAFragmentViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
