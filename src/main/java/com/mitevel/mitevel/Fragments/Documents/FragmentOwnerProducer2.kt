/*
 * Yields the fragment it was built with, for use as an owner producer.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.fragment.app.Fragment

class FragmentOwnerProducer2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
