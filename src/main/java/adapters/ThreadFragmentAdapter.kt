/*
 * Serves ViewPager2 pages from a fragment list that the caller must assign before the pager reads
 * it, because an unset lateinit list throws. Item ids come from fragment hash codes, so
 * containsItem accepts an id only while that fragment instance is still in the list.
 */
package adapters

import androidx.viewpager2.adapter.FragmentStateAdapter

import androidx.fragment.app.Fragment

import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Fragments.Documents.DocumentPreviewFragment

class ThreadFragmentAdapter : FragmentStateAdapter {
    lateinit var fragments: ArrayList<Fragment>

    //Constructor
    constructor(activity: TransitionActivity) : super(activity)

    public override fun getItemCount(): Int {
        return fragments.size
    }

    public override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return fragments[0]
            }

            1 -> {
                return fragments[1]
            }

            else -> {
                // Positions past 1 get a new DocumentPreviewFragment rather than the list entry at
                // that position.
                return DocumentPreviewFragment()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        for (fragment in fragments) {
            if (fragment.hashCode().toLong() == itemId) {
                return true
            }
        }

        return false
    }
}
