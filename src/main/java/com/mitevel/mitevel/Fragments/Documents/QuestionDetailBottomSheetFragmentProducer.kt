/*
 * Function that returns, on each call, the fragment it was constructed with.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.fragment.app.Fragment

internal class QuestionDetailBottomSheetFragmentProducer(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
