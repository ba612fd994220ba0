/*
 * Lets the user pick a question subject in two steps: a list of subjects, then a list of that
 * subject's family entries, with slide animations between the two lists. The fragment registers
 * with EventBus in onCreate. setUpUI then requests the subject taxonomy and creates both adapters.
 * The request callback's result comes back through onEvent(List), which fills both adapters.
 * Picking a subject switches to its family list. Picking a non-top-level family entry stores it in
 * tagViewModel and asks the host activity to go back to the question tagging screen.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitevel.mitevel.API.Callbacks.QA.SubjectTaxonomyCallback
import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Adapters.QA.TagSubjectAdapter
import com.mitevel.mitevel.Adapters.QA.TagSubjectFamilyAdapter
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.ChIcons
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.databinding.FragmentTagAutocompleteBinding
import de.greenrobot.event.EventBus
import com.google.android.material.snackbar.Snackbar

class TagSubjectFragment : TagFragment(), TagSubjectAdapter.onActionListener,
    TagSubjectFamilyAdapter.onActionListener {
    /**
     * Holds the view binding only while a view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentTagAutocompleteBinding? = null
    private lateinit var subjectsAdapter: TagSubjectAdapter
    private lateinit var subjectsFamilyAdapter: TagSubjectFamilyAdapter

    // Animations
    private lateinit var slideRightIn: Animation
    private lateinit var slideRightOut: Animation
    private lateinit var slideLeftIn: Animation
    private lateinit var slideLeftOut: Animation

    /**
     * Throws if read outside the view lifecycle, so delayed callbacks and event handlers read
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * Registering here and unregistering in onDestroy keeps the fragment subscribed across view
     * recreation, so events can arrive when there is no view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        screenName = "Tag Subject Fragment"
        setHasOptionsMenu(true) // need this for close button

        _binding = FragmentTagAutocompleteBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * The toolbar setup depends on the host: AskQuestionActivity uses its own action bar with an
     * up arrow, while CameraFirstMainActivity ties the toolbar to the navigation controller. Any
     * other host gets neither setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarView.setTitleTextColor(resources.getColor(R.color.neutral_700))
        currentActivity.setSupportActionBar(binding!!.toolbarView)
        if (currentActivity is AskQuestionActivity) {
            currentActivity.supportActionBar?.title =
                getString(R.string.choose_subject)
            currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else if (currentActivity is CameraFirstMainActivity) {
            NavigationUI.setupWithNavController(
                binding!!.toolbarView,
                findNavController()
            )
            binding!!.toolbarView.title = getString(R.string.choose_subject)
        }
        setUpUI()

        EventBus.getDefault().post(SnackbarEvent(screenName, "Testing"))
    }

    /**
     * The taxonomy request is sent before the adapters are created, and both adapters start empty.
     * Its result only reaches the adapters later, through onEvent.
     */
    fun setUpUI() {
        RestClient.get().qaService.getSubjectTaxonomy().enqueue(
            SubjectTaxonomyCallback(
                LOG_TAG,
                resources.getString(R.string.subject_error)
            )
        )

        // Requires tagViewModel to already hold a subject; a null view model or subject throws
        // here before any list is set up.
        val subjectLevelName = tagViewModel!!.subject!!.name

        binding!!.subjectsRecyclerView.layoutManager = LinearLayoutManager(context)
        subjectsAdapter =
            TagSubjectAdapter(ArrayList<SubjectTaxonomy.Subject>(), context!!, this)
        binding!!.subjectsRecyclerView.adapter = subjectsAdapter

        binding!!.subjectsFamilyRecyclerView.layoutManager = LinearLayoutManager(context)
        subjectsFamilyAdapter = TagSubjectFamilyAdapter(
            ArrayList<TagSubjectFamilyAdapter.SubjectListDO>(),
            context!!, subjectLevelName, this
        )
        binding!!.subjectsFamilyRecyclerView.adapter = subjectsFamilyAdapter


        // Set up animations for sliding left and right
        slideLeftIn = AnimationUtils.loadAnimation(activity, R.anim.slide_left_in)
        slideLeftOut = AnimationUtils.loadAnimation(activity, R.anim.slide_left_out)
        slideRightIn = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in)
        slideRightOut = AnimationUtils.loadAnimation(activity, R.anim.slide_right_out)

        // Tapping the family title reverses the forward transition: the family container slides
        // away and the subject list slides back in.
        binding!!.subjectsFamilyTitle.setOnClickListener(View.OnClickListener {
            binding!!.subjectFamilyContainer.startAnimation(slideRightIn)
            // Hides the container after the 250 ms animation has had time to run. It uses _binding
            // because the view may be destroyed before the delay ends.
            Handler().postDelayed({
                _binding?.subjectFamilyContainer?.visibility = View.GONE
            }, 250)
            binding!!.subjectsRecyclerView.visibility = View.VISIBLE
            binding!!.subjectsRecyclerView.startAnimation(slideRightOut)
        })
    }

    // RECEIVE DATA FROM THE SUBJECT REQUEST CALLBACK
    fun onEvent(subjectTaxonomy: List<SubjectTaxonomy.Subject>) {
        subjectsFamilyAdapter.addItems(subjectTaxonomy)
        subjectsAdapter.addItems(subjectTaxonomy)
        subjectsFamilyAdapter.notifyDataSetChanged()
    }

    // RECEIVE DATA FROM THE SNACKBAR CALLBACK
    fun onEvent(event: SnackbarEvent) {
        if (event.screen.equals(LOG_TAG)) {
            _binding?.let { FormUtils.showBlueSnackbar(it.root, event.message, Snackbar.LENGTH_LONG) }
        }
    }

    /**
     * Moves forward to one subject's family. The title is set from the subject_return format
     * string, and the family adapter is loaded before the container is shown. The subject list is
     * hidden after the same 250 ms delay used in the reverse direction.
     */
    override fun onItemClicked(subject: String) {
        binding!!.subjectsFamilyTitle.text =
            (String.format(resources.getString(R.string.subject_return), subject))
        subjectsFamilyAdapter.loadSubjectFamily(subject)
        binding!!.subjectsRecyclerView.startAnimation(slideLeftIn)
        Handler().postDelayed({ _binding?.subjectsRecyclerView?.visibility = View.GONE }, 250)
        binding!!.subjectFamilyContainer.visibility = View.VISIBLE
        binding!!.subjectFamilyContainer.startAnimation(slideLeftOut)
    }

    /**
     * Top-level entries are not selectable, so tapping one does nothing. A null topLevel throws.
     */
    override fun onFamilyItemClicked(subject: TagSubjectFamilyAdapter.SubjectListDO) {
        if (!subject.topLevel!!) {
            tagViewModel!!.subject = subject
            // The else branch casts to CameraFirstMainActivity, so it assumes that is the host
            // whenever the host is not AskQuestionActivity.
            if (currentActivity is AskQuestionActivity) (currentActivity as AskQuestionActivity).bringTagQuestionFragmentToFront() else (currentActivity as CameraFirstMainActivity).popAllUntilQuestionTagFragment()
        }
    }

    /**
     * Adds the exit item with a 14-size remove icon in neutral_700. This runs because
     * setHasOptionsMenu(true) was called in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exit_flow_menu, menu)
        ViewUtils.loadMenuIconWithColorAndSize(
            menu,
            R.id.exit_flow,
            ChIcons.ch_remove,
            R.color.neutral_700,
            14
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.exit_flow) {
            // Leaving the flow depends on the host: AskQuestionActivity is finished, while
            // CameraFirstMainActivity pops back to its photo screen. The item is reported as
            // handled for any host.
            if (activity is AskQuestionActivity) activity?.finish() else if (activity is CameraFirstMainActivity) (activity as CameraFirstMainActivity).popAllUntilTakePhotoFragment()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view; late
        // callbacks then see null.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds LOG_TAG, which tags the taxonomy request and filters snackbar events, and a factory
     * that takes no arguments.
     */
    companion object {
        val LOG_TAG: String = "TagSubjectFragment"

        @JvmStatic
        fun newInstance(): TagSubjectFragment {
            return TagSubjectFragment()
        }
    }
}
