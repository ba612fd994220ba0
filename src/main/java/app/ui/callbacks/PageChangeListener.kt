package app.ui.callbacks

import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Activities.Courses.CourseActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Application.MyApplication

/**
 * Kind picks the host type: 0 is CourseActivity, 1 is QuestionsLibraryActivity, and any other
 * value is MyDocumentsActivity. A mismatched host throws ClassCastException in onPageSelected.
 */
class PageChangeListener(val host: TransitionActivity, val kind: Int) :
    androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    private fun pageStub(kind: Int) {}
    private fun pageSelectedStub(kind: Int) {}
    private fun scrollStateStub(kind: Int) {}
    private fun scrollStub(unused: Float, unusedInt: Int) {}
    private fun scrollStubTwo(unused: Float, unusedInt: Int) {}
    private fun scrollStubThree(unused: Float, unusedInt: Int) {}

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Only onPageSelected reacts. The other two ignore scroll offsets and state changes.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (host as CourseActivity).onTabSelected(position)
            1 -> (host as QuestionsLibraryActivity).onPageChange(position)
            else -> {
                MyApplication.analyticsManager!!.run {
                    trackPageView(
                        0L,
                        (host as MyDocumentsActivity).screenName + " - " + host.pagerAdapter.titles!![position]
                    )
                }
            }
        }
    }
}
