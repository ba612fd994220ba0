/*
 * Lets the user search for a course by name and pick one for the tag being built, storing it in
 * the shared tagViewModel. Each non-empty edit of the input sends a lowercased autocomplete
 * request through a SingleCallClient. CourseAutocompleteEvent objects delivered on the default
 * EventBus feed the results adapter and switch between the list and the error layout. Tapping a
 * result writes it to tagViewModel and returns to the tag question screen through whichever host
 * activity shows the fragment. Bus registration runs from onCreate to onDestroy, longer than the
 * view lives, so event handling checks that the binding still exists.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager

import com.mitevel.mitevel.API.Callbacks.QA.CourseAutocompleteCallback
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.SingleCallClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Adapters.QA.CourseAutocompleteResultsAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Events.CourseAutocompleteEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.databinding.FragmentTagSelectCourseBinding

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.Locale

class TagSelectCourseFragment : TagFragment(), CourseAutocompleteResultsAdapter.onActionListener {

    private var _binding: FragmentTagSelectCourseBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why onEvent tests _binding directly.
     */
    private val binding get() = _binding!!

    companion object {
        val LOG_TAG: String = "TagSelectCourseFragment"
        @JvmStatic
        fun newInstance() = TagSelectCourseFragment()
    }

    private lateinit var resultsAdapter: CourseAutocompleteResultsAdapter
    private val coursesCallClient: SingleCallClient<CourseAutocompleteResults> =
        SingleCallClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering lets EventBus call onEvent by reflection; it is paired with the unregister
        // in onDestroy so the bus drops its reference to this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        screenName = "Tag Select Course"
        _binding = FragmentTagSelectCourseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // default if no change was made to the course
        val coursesList = ArrayList<CourseAutocompleteResults.CourseAutocompleteResult>()
        // Needs tagViewModel and its course set before the view is created; a course whose name is
        // null counts as none chosen, so the list starts empty, otherwise it starts with that one
        // course.
        if (tagViewModel!!.course!!.courseName != null) {
            coursesList.add(tagViewModel!!.course!!)
        }

        binding.toolbarView.setTitleTextColor(resources.getColor(R.color.neutral_700))
        (currentActivity as AppCompatActivity).setSupportActionBar(binding.toolbarView)
        (currentActivity as AppCompatActivity).supportActionBar?.title = getString(R.string.enter_course_name)

        if (currentActivity is AskQuestionActivity) {
            (currentActivity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else if (currentActivity is CameraFirstMainActivity) {
            // NavigationUI sets the toolbar title from the current navigation destination, so the
            // title is applied again after wiring it up.
            NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
            binding.toolbarView.title = getString(R.string.enter_course_name)
        }

        val mLayoutManager = LinearLayoutManager(context)
        binding.courseResultsRecyclerview.layoutManager = mLayoutManager
        resultsAdapter = CourseAutocompleteResultsAdapter(coursesList, context!!, this)
        binding.courseResultsRecyclerview.adapter = resultsAdapter

        binding.courseInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text hides the list, the error layout and the clear button; any other text
            // sends a fresh request on every change, so typing three characters fires three
            // requests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.courseResultsRecyclerview.visibility = View.GONE
                    binding.errorLayout.visibility = View.GONE
                    binding.clearCourseSearch.visibility = View.GONE
                } else {
                    makeRequest(s.toString())
                    binding.clearCourseSearch.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // As soon as they land on the course fragment, have the cursor blinking in the input
        // and have the keyboard show up. You'll see this has been achieved by setting the input to requestFocus
        // and calling show keyboard when we enter on this fragment.
        binding.courseInput.requestFocus()
        FormUtils.showKeyboard(currentActivity)
        // Clearing the text triggers onTextChanged with an empty string, which hides the results
        // and this button again.
        binding.clearCourseSearch.setOnClickListener { binding.courseInput.text.clear() }
        binding.addCourseButton.setBackgroundDrawable(resources.getDrawable(R.drawable.border_navy_blue_rectangle))
        // Creating a course needs a logged-in user; a host that is not AskQuestionActivity is cast
        // to CameraFirstMainActivity.
        binding.addCourseButton.setOnClickListener {
            if (CurrentUser.get().isLoggedIn) {
                if (currentActivity is AskQuestionActivity) {
                    (currentActivity as AskQuestionActivity).showCreateCourseFragment()
                } else {
                    (currentActivity as CameraFirstMainActivity).showCreateCourseFragment()
                }
            } else {
                Toast.makeText(context, getString(R.string.login_to_create_course), Toast.LENGTH_SHORT).show()
            }
        }

    }

    // API CALL
    fun makeRequest(query: String) {
        val qaService = RestClient.get().qaService
        // Lowercasing with Locale.ROOT keeps the query independent of the device language, so
        // "Biology" and "BIOLOGY" both send "biology".
        val call = qaService.getCourseAutocomplete(query.lowercase(Locale.ROOT))
        val cb = CourseAutocompleteCallback(LOG_TAG)
        coursesCallClient.executeCall(call, cb)
    }

    /**
     * Called by EventBus through its name and parameter type, hence the unused suppression.
     */
    @Suppress("unused")
    fun onEvent(event: CourseAutocompleteEvent) {
        if (event.success) {
            resultsAdapter.addItems(event.courseAutocompleteResults!!.results)
        }

        // Events can still arrive after onDestroyView because registration lasts until onDestroy;
        // without a view there is nothing to show or hide.
        if (_binding == null) return

        // An empty result list shows the error layout in place of the recycler view.
        if (event.courseAutocompleteResults!!.results!!.isEmpty()) {
            binding.courseResultsRecyclerview.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        } else {
            binding.courseResultsRecyclerview.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
        }
    }

    // When they click on a course, we wanna set the course on the tag & go back to the tag question fragment
    override fun onItemClicked(course: CourseAutocompleteResults.CourseAutocompleteResult) {
        tagViewModel!!.course = course
        // Picking an existing course drops any pending new course, so the tag keeps only one of
        // the two.
        tagViewModel!!.newCourse = null
        FormUtils.closeKeyboard(activity) // closeKeyboard when done with search
        if (currentActivity is AskQuestionActivity) {
            (currentActivity as AskQuestionActivity).bringTagQuestionFragmentToFront()
        } else {
            (currentActivity as CameraFirstMainActivity).popAllUntilQuestionTagFragment()
        }
    }

    // Force the keyboard closed when leaving the screen
    override fun onStop() {
        FormUtils.closeKeyboard(requireActivity())
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
