/*
 * Lets the user search for a school and pick one for the tag being built, storing it in the shared
 * tagViewModel. Each non-empty edit sends a lowercased autocomplete request through a
 * SingleCallClient. SchoolAutocompleteEvent objects on the default EventBus add their results to
 * the adapter and switch between the list and the error view. Choosing a result writes it to
 * tagViewModel and returns to the tag question screen through the host activity. The bus
 * registration outlives the view, lasting from onCreate to onDestroy, so the event handler checks
 * the binding before touching any view.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager

import com.mitevel.mitevel.API.Callbacks.QA.SchoolAutocompleteCallback
import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.SingleCallClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Adapters.QA.SchoolAutocompleteResultsAdapter
import com.mitevel.mitevel.Models.Events.SchoolAutocompleteEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.databinding.FragmentTagSelectSchoolBinding

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.Locale

class TagSelectSchoolFragment : TagFragment(), SchoolAutocompleteResultsAdapter.onActionListener {

    private var _binding: FragmentTagSelectSchoolBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    companion object {
        val LOG_TAG: String = "TagSelectSchoolFragment"
        @JvmStatic
        fun newInstance() = TagSelectSchoolFragment()
    }

    private lateinit var resultsAdapter: SchoolAutocompleteResultsAdapter
    private val schoolCallClient: SingleCallClient<List<SchoolAutocompleteResult>> =
        SingleCallClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes onEvent reachable from the bus; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        screenName = "Tag Select School"
        _binding = FragmentTagSelectSchoolBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // default if no change was made to the school
        val schoolList = ArrayList<SchoolAutocompleteResult>()
        // Needs tagViewModel and its school set before this point; a school whose name is null is
        // treated as none chosen, leaving the list empty.
        if (tagViewModel!!.school!!.schoolName != null) {
            schoolList.add(tagViewModel!!.school!!)
        }

        binding.toolbarView.setTitleTextColor(resources.getColor(R.color.neutral_700))
        (currentActivity as AppCompatActivity).setSupportActionBar(binding.toolbarView)
        (currentActivity as AppCompatActivity).supportActionBar?.title = getString(R.string.enter_school_header)

        if (currentActivity is AskQuestionActivity) {
            (currentActivity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else if (currentActivity is CameraFirstMainActivity) {
            NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
            // Reapplied because NavigationUI sets the toolbar title from the navigation
            // destination.
            binding.toolbarView.title = getString(R.string.enter_school_header)
        }

        val mLayoutManager = LinearLayoutManager(context)
        binding.schoolResultsRecyclerview.layoutManager = mLayoutManager
        // Seeded with the previously chosen school when there is one; context!! needs the fragment
        // to be attached here.
        resultsAdapter = SchoolAutocompleteResultsAdapter(schoolList, context!!, this)
        binding.schoolResultsRecyclerview.adapter = resultsAdapter

        binding.schoolInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text hides the list, error view and clear button; any other text sends a new
            // request on each change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.schoolResultsRecyclerview.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                    binding.clearSchoolSearch.visibility = View.GONE
                } else {
                    makeRequest(s.toString())
                    binding.clearSchoolSearch.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // As soon as they land on the school fragment, have the cursor blinking in the input
        // and have the keyboard show up. You'll see this has been achieved by setting the input to requestFocus
        // and calling show keyboard when we enter on this fragment.
        binding.schoolInput.requestFocus()
        FormUtils.showKeyboard(currentActivity)
        // Clearing the text runs onTextChanged with an empty string, which hides the results and
        // this button.
        binding.clearSchoolSearch.setOnClickListener { binding.schoolInput.text.clear() }
    }

    // API CALL
    fun makeRequest(query: String) {
        val qaService = RestClient.get().qaService
        // Locale.ROOT lowercasing gives the same query on any device language, for example "MIT"
        // becomes "mit".
        val call = qaService.getSchoolAutocomplete(query.lowercase(Locale.ROOT))
        val cb = SchoolAutocompleteCallback(LOG_TAG)
        schoolCallClient.executeCall(call, cb)
    }

    @Suppress("unused")
    fun onEvent(event: SchoolAutocompleteEvent) {
        // Unlike the course screen, results are added with no success check and before the view
        // check, so the adapter is updated even while no view exists.
        resultsAdapter.addItems(event.schoolAutocompleteResults)
        // Events can arrive between onDestroyView and onDestroy, when there are no views to
        // update.
        if (_binding == null) return

        if (event.schoolAutocompleteResults.isEmpty()) {
            binding.schoolResultsRecyclerview.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
        } else {
            binding.schoolResultsRecyclerview.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
        }
    }

    // When they click on a school, we wanna set the school on the tag & go back to the tag question fragment
    override fun onItemClicked(school: SchoolAutocompleteResult) {
        // Only the school is set here; unlike the course screen, nothing else on tagViewModel is
        // reset.
        tagViewModel!!.school = school
        FormUtils.closeKeyboard(activity) // closeKeyboard when done with search
        // Any host that is not AskQuestionActivity is cast to CameraFirstMainActivity.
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

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
