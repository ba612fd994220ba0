/*
 * Shows a list of related courses, filled from a RelatedCoursesViewModel shared with the host
 * activity. onCreateView inflates the binding and starts observing relatedCourses, and
 * handleUIState turns each emitted state into either a filled list or the empty message. The
 * fragment gives itself to RelatedCoursesAdapter as its RelatedCoursesListener, so a tapped row
 * comes back through onRelatedCourseClicked and opens the course screen.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mitevel.mitevel.Adapters.QA.QALandingPage.RelatedCoursesAdapter
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.Utils.Views.ExtraSpaceItemDecorator
import com.mitevel.mitevel.ViewModels.RelatedCoursesErrorState
import com.mitevel.mitevel.ViewModels.RelatedCoursesLoadedState
import com.mitevel.mitevel.ViewModels.RelatedCoursesState
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel
import com.mitevel.mitevel.databinding.FragmentRelatedCoursesTabBinding
import com.mitevel.mitevel.ui.openCourseActivity

class RelatedCoursesTabFragment:Fragment(),RelatedCoursesListener {

    //1. ViewBinding
    private var _binding: FragmentRelatedCoursesTabBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every binding?. block then does
     * nothing.
     */
    private val binding get() = _binding

    //2. ViewModel
    private val relatedCoursesViewModel : RelatedCoursesViewModel by activityViewModels()

    //3. Life Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRelatedCoursesTabBinding.inflate(inflater,container,false)
        // Observed against the view's lifecycle, so each new view receives the current state.
        setUpViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //4. Observer
    private fun setUpViewModel(){
        relatedCoursesViewModel.relatedCourses.observe(viewLifecycleOwner){
            handleUIState(it)
        }
    }

    //5. UI State Handling
    private fun handleUIState(relatedCoursesTabViewState: RelatedCoursesState){
        // Only the loaded and error states change the UI; any other RelatedCoursesState leaves the
        // view as it is.
        when(relatedCoursesTabViewState){
            is RelatedCoursesLoadedState ->{
                handleLoadedState(relatedCoursesTabViewState)
            }
            is RelatedCoursesErrorState ->{
                handleEmptyState()
            }
            else -> {}
        }
    }

    private fun handleLoadedState(loadedState: RelatedCoursesLoadedState){
        binding?.apply {
            // A new adapter is built for each loaded state, with this fragment as its click
            // listener, and is given loadedState.courses.
            rvRelatedCourses.adapter = RelatedCoursesAdapter(this@RelatedCoursesTabFragment).also {
                it.setData(loadedState.courses)
            }
            rvRelatedCourses.addItemDecoration(ExtraSpaceItemDecorator(requireContext()))
        }
    }

    private fun handleEmptyState(){
        binding?.apply {
            groupContent.isVisible = false
            tvEmpty.isVisible = true
        }
    }

    private fun openCourseFullViewActivity(relatedCourseObject: RelatedCourseObject){
        // The course screen gets schoolId and courseId converted to Long, and an empty string as
        // its last argument.
        openCourseActivity(requireContext(), relatedCourseObject.schoolId.toLong(),relatedCourseObject.courseId.toLong(),"")
    }
    override fun onRelatedCourseClicked(relatedCourseObject: RelatedCourseObject) {
        openCourseFullViewActivity(relatedCourseObject)
    }
}
