/*
 * Shows a tab listing related courses taken from a view model shared with the host activity.
 * onCreateView inflates the layout and checks that the required children exist before it binds. It
 * then starts observing the course list for the life of the view. A course click opens it through
 * AppHelpers. The binding is cleared in onDestroyView, so any code that reads it later must check
 * for null.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.DispatchLambda
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel
import R.AppHelpers
import com.mitevel.mitevel.databinding.FragmentRelatedCoursesTabBinding
import androidx.viewbinding.ViewBindings

class RelatedCoursesFragment : Fragment(), RelatedCoursesListener {
    /**
     * activityViewModels scopes this view model to the host activity, so other fragments in that
     * activity get the same instance and its data.
     */
    private val viewModel by activityViewModels<RelatedCoursesViewModel>()
    /**
     * The binding is non-null only after a successful onCreateView and until onDestroyView runs.
     */
    var binding: FragmentRelatedCoursesTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131558576, container, false)
        // Every required child must be present; otherwise fail with the missing view's resource name
        var id = 2131362483
        val group = ViewBindings.findChildViewById(view, 2131362483) as Group?
        if (group != null) {
            // id is advanced before each lookup, so after a miss it still holds the ID of the view
            // that was not found.
            id = 2131362975
            val recyclerView = ViewBindings.findChildViewById(view, 2131362975) as RecyclerView?
            if (recyclerView != null) {
                id = 2131363237
                val textView = ViewBindings.findChildViewById(view, 2131363237) as TextView?
                if (textView != null) {
                    id = 2131363270
                    if (ViewBindings.findChildViewById(view, 2131363270) as TextView? != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        binding = FragmentRelatedCoursesTabBinding.bind(layout)
                        // Observing through viewLifecycleOwner removes the observer when the view
                        // is destroyed, so no list arrives after binding is set to null.
                        viewModel.relatedCourses.observe(viewLifecycleOwner) { DispatchLambda(this, 13).invoke(it) }
                        return layout
                    }
                }
            }
        }
        // This runs only when a lookup returned null, and id names the first child that is
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRelatedCourseClicked(relatedCourseObject: RelatedCourseObject) {
        // Both the school ID and the course ID are converted with toLong() before the course is
        // opened.
        AppHelpers.openCourse(requireContext(), relatedCourseObject.schoolId.toLong(), relatedCourseObject.courseId.toLong(), "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that have been destroyed.
        binding = null
    }
}
