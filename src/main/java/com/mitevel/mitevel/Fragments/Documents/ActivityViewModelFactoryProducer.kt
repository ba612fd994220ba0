package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelProvider

/**
 * Produces the activity-scoped [ViewModelProvider.Factory].
 *
 * @property fragment Host fragment providing the activity.
 */
class ActivityViewModelFactoryProducer(private val fragment: DocumentQuestionFragment) : Function0<ViewModelProvider.Factory> {

    /**
     * @return The host activity's default
     *   [androidx.lifecycle.ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
