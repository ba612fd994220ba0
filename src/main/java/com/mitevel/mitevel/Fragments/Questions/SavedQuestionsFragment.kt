/*
 * Lists the user's saved questions by asking the activity-scoped DashboardLibraryViewModel to
 * fetch them and observing its LiveData. Pages are appended while a fetch for more is under way,
 * and the list is replaced otherwise. The class also carries Hilt fragment wiring by hand: a
 * lazily built FragmentComponentManager, a wrapped context returned from getContext and given to
 * the layout inflater, and Hilt's view-model factory. onCreate must run before onCreateView,
 * because the observer and the first fetch use the view model. Tapping an item stores its id in
 * SessionInfo and opens the full question view.
 */
package com.mitevel.mitevel.Fragments.Questions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import butterknife.OnItemClick

import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel
import com.mitevel.mitevel.Adapters.QA.SavedQuestionsAdapter

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import com.mitevel.mitevel.Models.Library.SavedQuestion
import savedquestions.SavedQuestionsScrollListener
import dagger.hilt.android.flags.FragmentGetContextFix

class SavedQuestionsFragment : BaseQuestionsFragment(), GeneratedComponentManager<Any> {

    /**
     * Built once by initContextWrapper, which reads contextFixDisabled at the same moment.
     */
    var contextWrapper: ContextWrapper? = null
    var contextFixDisabled = false
    /**
     * Volatile together with componentManagerLock gives the double-checked lazy creation in
     * generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Keeps the component check to a single run across both onAttach overloads.
     */
    var injected = false

    var adapter: SavedQuestionsAdapter? = null
    var viewModel: DashboardLibraryViewModel? = null
    /**
     * loading becomes true when a delivered page is empty. fetching, if true when a page arrives,
     * makes the observer append instead of replace, and the observer clears it after every
     * delivery.
     */
    var loading = false
    var fetching = false

    /**
     * Both values are passed to fetchDashboardQuestions in onCreateView.
     */
    var filterIndex = 0
    val unlockedFilters: MutableList<String> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component's type is checked
            generatedComponent() as SavedQuestionsFragment_GeneratedInjector
        }
    }

    /**
     * A second attach must come from the same activity that the existing wrapper wraps; any other
     * activity fails checkState with this message.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component's type is checked
            generatedComponent() as SavedQuestionsFragment_GeneratedInjector
        }
    }

    /**
     * The outer null check skips the lock once the manager exists, and the inner one stops two
     * threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Null while no host context exists, unless a wrapper has been made and Hilt's get-context
        // fix is disabled (its default); then the wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Hilt's factory wraps the fragment's default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initAdapter() {
        val savedAdapter = SavedQuestionsAdapter()
        savedAdapter.context = activity
        savedAdapter.emptyView = noQuestions
        savedAdapter.footerView = searchFab
        savedAdapter.questions = ArrayList()
        adapter = savedAdapter
        myQuestions.adapter = savedAdapter
        loading = false
        fetching = false
        // The scroll listener gets this fragment and a starting value of 0.
        myQuestions.setOnScrollListener(SavedQuestionsScrollListener(this, 0))
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyTextRes = R.string.saved
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its LiveData.
        viewModel = ViewModelProvider(activity!!).get(DashboardLibraryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onCreateView.
        viewModel!!.questionsLiveData.observe(viewLifecycleOwner) { dataSource ->
            // A null or empty list sets loading and hides the fetching-more row; a non-empty one is
            // appended while fetching, otherwise it replaces the list and toggles the empty view.
            if (dataSource.peekContent().size > 0) {
                loading = false
                if (fetching) {
                    adapter!!.appendQuestions(dataSource.peekContent(), true)
                } else {
                    adapter!!.apply { questions.clear(); appendQuestions(dataSource.peekContent(), true) }
                    noQuestions.visibility = if (adapter!!.isEmpty) View.VISIBLE else View.GONE
                    myQuestions.visibility = if (adapter!!.isEmpty) View.GONE else View.VISIBLE
                }
            } else {
                loading = true
                adapter!!.apply { hasMore = false; notifyDataSetChanged() }
            }
            fetching = false
        }
        // The check stops duplicates when the view is recreated; a second onCreateView still
        // leaves ["unlocked"].
        if (!unlockedFilters.contains("unlocked")) unlockedFilters.add("unlocked")
        // A copy is passed, so later changes to unlockedFilters do not alter this request.
        viewModel!!.fetchDashboardQuestions(filterIndex, ArrayList(unlockedFilters))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with Hilt's wrapper gives inflated views the wrapped context instead of the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @OnItemClick(R.id.questions_list)
    fun questionClicked(position: Int) {
        // The item must be a SavedQuestion or the cast throws; its id is passed on as a Long.
        val challenge = adapter!!.questions[position] as SavedQuestion
        // A null questionId throws here before any navigation happens.
        SessionInfo.get().setQaId(challenge.questionId!!.toLong())
        val intent = Intent(activity, NewQAFullViewActivity::class.java)
        intent.putExtra("questionId", challenge.questionId!!.toLong())
        startActivity(intent)
    }
}
