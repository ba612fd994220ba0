/*
 * Shows a searchable list of departments for a course and hands the chosen one back to its host,
 * which must be either AskQuestionActivity or CameraFirstMainActivity. onCreate subscribes the
 * fragment to the default EventBus. onViewCreated sets up the toolbar for the host and starts a
 * department request. Department lists arrive through onEvent and fill the adapter, while typing
 * in the course field filters that adapter and switches the result and no-result views. The view
 * binding is only valid from onCreateView until onDestroyView.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Callbacks.DepartmentSearchCallback
import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Adapters.QA.CourseDepartmentAdapter
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.databinding.FragmentAddCourseDetailsBinding
import de.greenrobot.event.EventBus

const val TYPE_KEY: String = "typeKey"

class AddCourseDetailsFragment : StandardSupportFragment(), CourseDepartmentAdapter.onActionListener {

    companion object {
        val LOG_TAG: String = "AddCourseDetailsFragment"
        /**
         * Use this factory method to create a new instance of
         * this fragment
         */
        @JvmStatic
        fun newInstance(): AddCourseDetailsFragment {
            return AddCourseDetailsFragment()
        }
    }

    private var _binding: FragmentAddCourseDetailsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * those are the only points that set or clear _binding.
     */
    private val binding get() = _binding!!
    private lateinit var departmentsRecyclerView: RecyclerView
    private lateinit var departmentsAdapter: CourseDepartmentAdapter
    /**
     * Holds the latest list delivered to onEvent.
     */
    private var departments: List<Department>? = null

    /**
     * Set in onViewCreated; any other host type makes the cast there fail with a
     * ClassCastException.
     */
    private lateinit var currentActivity: AppCompatActivity
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The subscription lasts from onCreate until onDestroy, so it outlives view recreation.
        // onEvent uses departmentsAdapter, which only exists once onViewCreated has run.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        screenName = "Add Course Details Fragment"
        _binding = FragmentAddCourseDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbarView = binding.detailsAppbarLayout.toolbarView
        toolbarView.setTitleTextColor(resources.getColor(R.color.neutral_700))
        currentActivity = if(activity is AskQuestionActivity)
            activity as AskQuestionActivity
        else
            activity as CameraFirstMainActivity
        currentActivity.setSupportActionBar(toolbarView)
        // The question flow drives the title and up button through the support action bar. The
        // camera flow binds the toolbar to the navigation controller so that up follows the nav
        // graph.
        if(currentActivity is AskQuestionActivity){
            currentActivity.supportActionBar?.setTitle(getString(R.string.department_header))
            currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        else if(currentActivity is CameraFirstMainActivity){
            NavigationUI.setupWithNavController(
                toolbarView,
                findNavController()
            )
            // Set after setupWithNavController, so this title replaces the one NavigationUI takes
            // from the destination label.
            toolbarView.setTitle(getString(R.string.department_header))
        }
        currentActivity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(currentActivity, R.color.neutral_300)
        }
        val departmentCall =
            RestClient.get().getQAService().getDepartmentAutocomplete("17")
        departmentCall.enqueue(DepartmentSearchCallback())
        departmentsRecyclerView = binding.detailsRecyclerview
        departmentsRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is filled later by onEvent. context!! throws if the
        // fragment is not attached.
        departmentsAdapter = CourseDepartmentAdapter(arrayListOf(), context!!, this)
        departmentsRecyclerView.adapter = departmentsAdapter
        setUpUI()

        super.onViewCreated(view, savedInstanceState)
    }

    fun setUpUI() {
        binding.courseInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Typing "b" shows the clear button and the results and filters the adapter to "b".
            // Deleting back to empty hides both again, but searchAgain stays visible, because only
            // this branch sets it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.clearCourseInput.visibility = View.GONE
                    binding.resultsContainer.visibility = View.GONE
                } else {
                    binding.clearCourseInput.visibility = View.VISIBLE
                    binding.resultsContainer.visibility = View.VISIBLE
                    binding.searchAgain.visibility = View.VISIBLE
                    departmentsAdapter.showItemsForQuery(s.toString())
                    // Runs after showItemsForQuery because it reads the adapter's state after
                    // filtering.
                    toggleNoResultsState()
                }
            }
        })
        // Clearing the text triggers onTextChanged with an empty string, which hides the results.
        binding.clearCourseInput.setOnClickListener { binding.courseInput.text.clear() }
        binding.departmentInputContainer.setOnClickListener { binding.courseInput.requestFocus() }
        // Each host unwinds its own back stack, because the two flows reach this screen by
        // different routes.
        binding.searchAgain.setOnClickListener {
            if(activity is AskQuestionActivity){
                (activity as AskQuestionActivity).popBackStackTwice()
            }
            else{
                (activity as CameraFirstMainActivity).popAllUntilTagCourseFragment()
            }

        }
    }

    fun toggleNoResultsState() {
        if (departmentsAdapter.shouldShowNoResultsViews()) {
            binding.departmentNotFound.visibility = View.VISIBLE
        } else {
            binding.departmentNotFound.visibility = View.GONE
        }
    }

    /**
     * EventBus finds this handler by its onEvent name and parameter type. The list is stored and
     * also appended to the adapter.
     */
    fun onEvent(departments: MutableList<Department>) {
        this.departments = departments
        departmentsAdapter.addItems(departments)
    }

    /**
     * Passes the tapped department to whichever host activity is showing this fragment.
     */
    override fun onItemClicked(department: Department) {

        if(activity is AskQuestionActivity){
            (activity as AskQuestionActivity).updateAddCourseFragment(department)
        }
        else {

            (activity as CameraFirstMainActivity).updateAddCourseFragment(
                department
            )
        }
    }

    override fun onStop() {
        // Closes the keyboard before the superclass stop, while the activity is still available.
        FormUtils.closeKeyboard(activity)

        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }
}
