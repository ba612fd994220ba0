package com.mitevel.mitevel.Fragments.Documents

import androidx.fragment.app.Fragment

/**
 * Produces the owner fragment for the lazily delegated view model.
 *
 * @property fragment Fragment used as the view-model owner.
 */
class FragmentOwnerProducerAlt(private val fragment: DocumentQuestionFragment) : Function0<Fragment> {

    /**
     * @return The owner [Fragment].
     */
    override fun invoke(): Fragment = fragment
}
