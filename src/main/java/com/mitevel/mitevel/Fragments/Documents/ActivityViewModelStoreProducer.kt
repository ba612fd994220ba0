package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.ViewModelStore

/**
 * Produces the activity-scoped [ViewModelStore].
 *
 * @property fragment Host fragment providing the activity.
 */
class ActivityViewModelStoreProducer(private val fragment: DocumentQuestionFragment) : Function0<ViewModelStore> {

    /**
     * @return The host activity's [ViewModelStore].
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
