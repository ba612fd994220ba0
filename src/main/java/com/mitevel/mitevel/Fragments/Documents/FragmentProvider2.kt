package com.mitevel.mitevel.Fragments.Documents

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment it was built with on every call.
 */
class FragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
