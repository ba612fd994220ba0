/*
 * Supplies the two tabs of a document screen to ViewPager2: position 0 holds the locked document
 * and position 1 the related documents. replaceLockedWithUnlockedDoc swaps tab 0 for an unlocked
 * fragment. Item ids taken from each fragment's hash code let the pager see that tab 0 is a new
 * item.
 */
package com.mitevel.mitevel.Adapters.Documents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mitevel.mitevel.Fragments.Documents.LockedDocumentTabFragment
import com.mitevel.mitevel.Fragments.Documents.RelatedDocumentsTabFragment
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment

class NewDocumentTabsAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    var fragmentsList = ArrayList<Fragment>()
    var isDocUnlocked = false

    init {
        fragmentsList.add(0, LockedDocumentTabFragment())
        fragmentsList.add(1, RelatedDocumentsTabFragment())
    }

    override fun getItemCount(): Int = fragmentsList.size

    /**
     * Returns the stored instance for each of the two tabs. Any other position gets a new locked
     * fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> fragmentsList[0]
            1 -> fragmentsList[1]
            else -> LockedDocumentTabFragment()
        }
    }

    /**
     * Puts the unlocked fragment in slot 0 and notifies the pager, so it checks item ids again and
     * drops the old locked page.
     */
    fun replaceLockedWithUnlockedDoc(unlockedDocFragment: UnlockedDocFragment) {
        isDocUnlocked = true
        fragmentsList[0] = unlockedDocFragment
        notifyDataSetChanged()
    }

    /**
     * The id comes from the fragment instance's hashCode. Replacing slot 0 changes its id, and
     * containsItem then returns false for the old fragment, which lets FragmentStateAdapter remove
     * it.
     */
    override fun getItemId(position: Int): Long {
        return fragmentsList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentsList.any {
            it.hashCode().toLong() == itemId
        }
    }
}
