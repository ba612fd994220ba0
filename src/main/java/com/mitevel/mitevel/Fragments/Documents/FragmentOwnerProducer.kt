package com.mitevel.mitevel.Fragments.Documents

import androidx.fragment.app.Fragment

/**
 * Produces the fragment that acts as the owner of a lazily created view model.
 *
 * @property fragment Fragment returned as the resolved owner.
 */
class FragmentOwnerProducer(private val fragment: DocumentQuestionFragment) : Function0<Fragment> {

    /**
     * @return The fragment acting as the view-model owner.
     */
    override fun invoke(): Fragment = fragment
}
