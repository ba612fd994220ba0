package app.qa.thread

import android.view.View
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesListener
import com.mitevel.mitevel.Models.QA.RelatedCourseObject

/**
 * A tap on a related-course card; target tells which part was tapped (0 card, 1 documents count,
 * 2 Q&A count). Each opens the course page through the adapter's RelatedCoursesListener.
 */
class RelatedCourseClickListener(val adapter: MultiTypeListAdapter, val course: RelatedCourseObject, val target: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        (adapter.listener as RelatedCoursesListener).onRelatedCourseClicked(course)
    }
}
