/*
 * Supplies three ViewPager2 pages. Position 0 is the QA tab, 1 is related questions, and any other
 * position gives related courses; FragmentStateAdapter creates these instances on demand.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.QATabFragment
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesTabFragment
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedQuestionTabFragment

class QALandingTabsAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The fixed count of three means createFragment receives only positions 0 to 2, so position 2
     * takes the else branch.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> QATabFragment()
            1 -> RelatedQuestionTabFragment()
            else -> RelatedCoursesTabFragment()
        }
    }
}
