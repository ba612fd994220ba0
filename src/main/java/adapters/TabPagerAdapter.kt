package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.BaseScreenFragment
import com.mitevel.mitevel.Fragments.Documents.MyDocumentsFragment
import com.mitevel.mitevel.Fragments.Documents.SavedDocumentsFragment
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment
import com.mitevel.mitevel.R

/**
 * Universal tab adapter for our application
 * Allows for easier tab management between fragments
 */
class TabPagerAdapter : FragmentPagerAdapter {
    val mode: Int

    //Title array are not initialized for all modes. Only second mode initializes it.
    var titles: Array<String>? = null
    /**
     * Cached fragment per tab. It is created lazily on first request and reused afterwards.
     */
    var firstFragment: BaseScreenFragment? = null
    var secondFragment: BaseScreenFragment? = null

    /**
     * Initializer for our document tabs
     * @param fragmentManager Fragment manager to use for this tab adapter
     */
    constructor(fragmentManager: FragmentManager?) : super(fragmentManager!!) {
        mode = 0
    }

    /**
     * Initializer for our question tabs
     * @param fragmentManager Fragment manager to use for this tab adapter
     * @param questionsFragment Questions fragment to add
     * @param savedQuestionsFragment Saved questions fragment to add
     */
    constructor(fragmentManager: FragmentManager?, questionsFragment: MyQuestionsFragment?, savedQuestionsFragment: SavedQuestionsFragment?) : super(
        fragmentManager!!
    ) {
        mode = 1

        // Requires MyApplication.appContext to be set when this constructor runs.
        titles = MyApplication.appContext!!.resources.getStringArray(R.array.my_questions_tabs)

        firstFragment = questionsFragment
        secondFragment = savedQuestionsFragment
    }

    /**
     * Positions other than 0 and 1 throw, as the pager asks only for 0 and 1.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null

        when (mode) {
            0 -> {
                when (position) {
                    0 -> {
                        // The cast lets null through but throws if the cached fragment is of
                        // another class.
                        firstFragment = firstFragment as SavedDocumentsFragment?

                        if (firstFragment == null) {
                            firstFragment = SavedDocumentsFragment()
                        }

                        fragment = firstFragment
                    }

                    1 -> {
                        secondFragment = secondFragment as MyDocumentsFragment?

                        if (secondFragment == null) {
                            secondFragment = MyDocumentsFragment()
                        }

                        fragment = secondFragment
                    }
                }
            }

            1 -> {
                when (position) {
                    0 -> {
                        firstFragment = firstFragment as MyQuestionsFragment?

                        if (firstFragment == null) {
                            firstFragment = MyQuestionsFragment()
                        }

                        fragment = firstFragment
                    }

                    1 -> {
                        secondFragment = secondFragment as SavedQuestionsFragment?

                        if (secondFragment == null) {
                            secondFragment = SavedQuestionsFragment()
                        }

                        fragment = secondFragment
                    }
                }
            }
        }

        return fragment!!
    }

    /**
     * The count equals the number of titles, or the two tabs when no titles are set; -1 is returned only for an unknown mode.
     */
    override fun getCount(): Int {
        var count = -1

        when (mode) {
            0 -> {
                count = titles?.size ?: 2
            }

            1 -> {
                count = titles!!.size
            }
        }

        return count
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = null

        when (mode) {
            0 -> {
                title = titles!![position]
            }

            1 -> {
                title = titles!![position]
            }
        }

        return title
    }
}
