/*
 * Runs a search results screen whose list stacks a semantic top-three section, an answer card and
 * paged search results, all in one ConcatAdapter. Toolbar taps open the suggestion, filter or
 * ask-question screens, and their activity results feed performSearch and fetchAnswerCard, which
 * ask SearchHandler for data. Results come back as EventBus events that only count when tagged
 * with LOG_TAG. Each handler updates the adapters and copies its state into the activity-scoped
 * SearchViewModel, so a rebuilt view restores results, offset, source, answer card and the
 * show-more flag. Unlocking an answer card may pass through login or a premium purchase before the
 * unlock request and a final answer card refetch.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import apptentive.com.android.feedback.Apptentive
import com.mitevel.mitevel.API.Callbacks.Documents.DocumentUnlockCallback
import com.mitevel.mitevel.API.Callbacks.QA.QAUnlockCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.SearchHandler
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.FilterActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.SearchSuggestionsActivity
import com.mitevel.mitevel.Adapters.AnswerCardAdapter
import com.mitevel.mitevel.Adapters.Search.SearchResultsAdapter
import com.mitevel.mitevel.Adapters.Search.SemanticTopThreeAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Intefaces.RecyclerViewScrollingListener
import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface
import com.mitevel.mitevel.Models.Events.AnswerCardEvent
import com.mitevel.mitevel.Models.Events.DocumentUnlockedEvent
import com.mitevel.mitevel.Models.Events.QuestionUnlockedEvent
import com.mitevel.mitevel.Models.Events.SearchResultsEvent
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.Models.Filter
import com.mitevel.mitevel.Models.Search.AnswerCard
import com.mitevel.mitevel.Models.Search.SearchResult
import com.mitevel.mitevel.Models.Search.SemanticMatchQuestion
import com.mitevel.mitevel.Models.Search.SuggestionInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.Utils.DeepLinkingUtils
import com.mitevel.mitevel.Utils.Fonts.ChIcons
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewModels.CameraFirst.SearchViewModel
import com.mitevel.mitevel.databinding.FragmentCameraFirstSearchBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Callback
import com.mitevel.mitevel.Utils.NavigationUtils.RequestCodes

@AndroidEntryPoint
class CameraFirstSearchFragment : Hilt_CameraFirstSearchFragment(), RecyclerViewScrollingListener,
    AnswerCardAdapter.onAdapterInteractionListener {

    /**
     * Holds the view binding between onCreateView and onDestroyView. The binding getter throws
     * outside that window, so every EventBus handler relies on registration being tied to the same
     * window.
     */
    private var _binding: FragmentCameraFirstSearchBinding? = null
    private val binding get() = _binding!!
    private var searchResultsAdapter: SearchResultsAdapter? = null
    private var answerCardAdapter: AnswerCardAdapter? = null
    private var semanticTopThreeAdapter: SemanticTopThreeAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    private var suggestionInfo: SuggestionInfo? = null
    private var filter: Filter? = null
    /**
     * Search id of the last result page, sent with the next request; a new query from the
     * suggestion or camera screen resets it to -1.
     */
    private var previousSearchId = 0L
    /**
     * Start index of the next page to fetch. It equals the last received page's offset plus its
     * limit, and it is mirrored into the view model.
     */
    private var offset = 0L
    private var limit = 0L
    /**
     * Guards pagination so a scroll cannot fire a second page request while one is pending;
     * onEvent(SearchResultsEvent) clears it.
     */
    private var isLoading = false
    /**
     * Set once a page comes back shorter than the limit; new searches from the suggestion or
     * filter screens clear it.
     */
    private var isLastPage = false
    /**
     * Source label reported with the next search's tracking event; null makes performSearch fall
     * back to the trigger name.
     */
    private var source: String? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Scoped to the activity, so its cached results outlive this fragment's view and survive
     * viewModelStore.clear() on the fragment's own store.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()
    private var progressDialog: MaterialDialog? = null

    /**
     * Sets the filter before any view exists, because onViewCreated and onCreateOptionsMenu
     * dereference it to pick the filter icon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring only works if the bundle holds a "filter" entry; if it is missing, filter
            // stays null and the later !! dereferences throw.
            filter = savedInstanceState.getParcelable("filter")
        } else {
            filter = Filter()
        }

        // Observed with the fragment's own lifecycle, not the view's, so the reset still applies
        // while the view is torn down.
        searchViewModel.resetFilter.observe(this) {
            filter = Filter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates a fresh binding each time, so the skeleton container starts empty before
        // loadSkeletonViews adds its rows.
        _binding = FragmentCameraFirstSearchBinding.inflate(layoutInflater, container, false)
        // Registering here and unregistering in onDestroyView makes sure the onEvent handlers,
        // which all touch binding, never run without a view.
        EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
        binding.searchToolbar.searchBar.visibility = View.VISIBLE

        // Sends the current filter to the suggestion screen; the chosen query comes back through
        // onActivityResult under FEDERATED_AUTOCOMPLETE_REQUEST_CODE.
        binding.searchToolbar.searchInput.setOnClickListener {
            val intent = Intent(requireContext(), SearchSuggestionsActivity::class.java)
            intent.putExtra("filter", filter)
            intent.putExtra("Source", "Search Toolbar")
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivityForResult(intent, FEDERATED_AUTOCOMPLETE_REQUEST_CODE)
        }

        binding.searchToolbar.cameraIconSearch.setOnClickListener {
            onCameraIconClicked()
        }


        layoutManager = LinearLayoutManager(activity)

        // Rebuilds the results adapter from the view model's cache, copying the list so the
        // adapter and the cache do not share one ArrayList. refreshPage then picks between the
        // results view and the empty state.
        if(searchViewModel.searchResults.isNullOrEmpty()) {
            searchResultsAdapter = SearchResultsAdapter(requireActivity(), ArrayList())
        }else{
            searchResultsAdapter = SearchResultsAdapter(requireActivity(), ArrayList<SearchResult>().apply { addAll(searchViewModel.searchResults) })
            if(searchViewModel.numberOfResults > 0) {
                setTotalResultCountText(searchViewModel.numberOfResults)
            }
            refreshPage()
        }
        binding.searchResults.layoutManager = layoutManager

        binding.searchResults.setInterface(this)
        // ConcatAdapter shows child adapters in insertion order. Each header is added at index 0,
        // so adding the answer card first and then the semantic top three gives: top three, answer
        // card, results.
        concatAdapter = ConcatAdapter(searchResultsAdapter)

        // The answer card adapter is always created, so later AnswerCardEvents can fill it. It
        // only joins the list when the view model already holds answer card data.
        if(!searchViewModel.answerCardResults.isNullOrEmpty()) {
            answerCardAdapter = AnswerCardAdapter(
                activity,
                searchViewModel.answerCardResults!! as MutableList<AnswerCardInterface>,
                this,
                CurrentUser.get().isLoggedIn,
                CurrentUser.get().userInformation.unlocksRemaining
            )
            concatAdapter?.addAdapter(0, answerCardAdapter!!)
        }else{
            answerCardAdapter = AnswerCardAdapter(
                activity,
                ArrayList<AnswerCardInterface>(),
                this,
                CurrentUser.get().isLoggedIn,
                CurrentUser.get().userInformation.unlocksRemaining
            )
        }

        // As with the answer card, the adapter is created either way but added to the list only
        // when cached semantic results exist.
        if(!searchViewModel.semanticTopThreeResults.isNullOrEmpty()) {
            semanticTopThreeAdapter = SemanticTopThreeAdapter(
                requireActivity(),
                searchViewModel.semanticTopThreeResults!!
            )
        }else{
            semanticTopThreeAdapter = SemanticTopThreeAdapter(
                requireActivity(),
                ArrayList<SemanticMatchQuestion>()
            )
        }
        if(!searchViewModel.semanticTopThreeResults.isNullOrEmpty()) {
            concatAdapter?.addAdapter(0, semanticTopThreeAdapter!!)
        }
        binding.searchResults.adapter = concatAdapter

        // Restores the source label and page offset that setSource and onEvent(SearchResultsEvent)
        // saved in the view model. If no source was saved, "Search Tab" is used.
        if(searchViewModel.searchSource != null){
            source = searchViewModel.searchSource
        }else{
            source = "Search Tab"
        }
        if(searchViewModel.offset > 0){
            offset = searchViewModel.offset
        }

        // A non-cancelable spinner, shown while an unlock request runs. The unlock and answer card
        // event handlers dismiss it.
        progressDialog = MaterialDialog
            .Builder(requireActivity())
            .progress(true, 0)
            .content(R.string.unlocking_answer)
            .cancelable(false)
            .build()

        // The cast assumes the fragment is hosted by CameraFirstMainActivity; any other host
        // throws ClassCastException on tap.
        binding.askQuestionCtaButton.setOnClickListener {
            (activity as CameraFirstMainActivity).moveToAskTab("Scan")
        }

        // Skeleton rows stay hidden until showSkeletonViews makes their container visible at the
        // start of a new search.
        loadSkeletonViews()
        searchResultsAdapter?.setShowMoreTitle(searchViewModel.showMoreTitle)
        return binding.root
    }

    /**
     * Logged-in users go straight to the ask-question screen, and its result is handled like a
     * suggestion pick. Logged-out users are sent to login first; a RESULT_OK from login calls this
     * method again, so the camera flow resumes.
     */
    private fun onCameraIconClicked() {
        if (CurrentUser.get().isLoggedIn) {
            source = "AnswerCard"
            val askQuestionIntent =
                Intent(requireContext(), AskQuestionActivity::class.java)
            askQuestionIntent.putExtra("filter", filter)
            askQuestionIntent.putExtra("Source", "AnswerCard")
            askQuestionIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivityForResult(askQuestionIntent, RequestCodes.IMAGE_SEARCH_CAMERA_ICON_TAPPED_REQUEST_CODE)
        } else {
            val onboardingIntent =
                Intent(requireContext(), LoginSignUpActivity::class.java)
            startActivityForResult(onboardingIntent, RequestCodes.IMAGE_SEARCH_CAMERA_ICON_LOGIN_PROMPT_REQUEST_CODE)
        }
    }

    /**
     * Fills the toolbar's own menu, separately from the activity options menu built in
     * onCreateOptionsMenu. Both pick the same filter icon: the plain control icon at size 16 when
     * the filter is empty, the applied-filter drawable at size 24 otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchToolbar.toolbarInSearch.inflateMenu(R.menu.search_menu)
        val menu = binding.searchToolbar.toolbarInSearch.menu
        if (filter?.isEmpty!!) {
            ViewUtils.loadMenuIcon(
                menu,
                R.id.filter,
                ChIcons.ch_control_filled,
                16
            )
        } else {
            ViewUtils.loadMenuIcon(
                menu,
                R.id.filter,
                R.drawable.applied_filter,
                24
            )
        }



        binding.searchToolbar.toolbarInSearch.setOnMenuItemClickListener { item: MenuItem ->
            var handled = false
            if (item.itemId == R.id.filter) {
                val intent = Intent(activity, FilterActivity::class.java)
                intent.putExtra("filter", filter)
                startActivityForResult(intent, FEDERATED_FILTER_REQUEST_CODE)
                handled = true
            }
            handled
        }

    }

    /**
     * Inflates ten copies of the loading template, shown as placeholders while the first page of a
     * search loads.
     */
    private fun loadSkeletonViews() {
        val inflater = requireActivity().layoutInflater
        for (i in 0..9) {
            binding.skeletonLoadingItemContainer.addView(
                inflater.inflate(
                    R.layout.search_loading_template,
                    null
                )
            )
        }
    }

    /**
     * Handles only events tagged with this fragment's LOG_TAG. An offset of 0 marks a fresh
     * search, so the count label is set and old rows are cleared before the new rows are added.
     * Example: the first page has limit 20 and 20 items, so offset becomes 20; a later page with
     * offset 20 and 7 items is shorter than 20, so isLastPage is set and the footer progress view
     * is hidden.
     */
    fun onEvent(event: SearchResultsEvent) {
        if (event.screen == LOG_TAG) {
            if (event.offset == 0L) {
                setTotalResultCountText(event.totalResultCount)
                searchViewModel.numberOfResults = event.totalResultCount
                searchResultsAdapter!!.clearResults()
                binding.searchResults.smoothScrollToPosition(0)
            }
            searchResultsAdapter!!.addResults(event.resultsList)
            refreshPage()
            isLoading = false
            limit = event.limit
            offset = event.offset + limit
            searchViewModel.offset = offset
            if (event.currentPageSize < limit) {
                isLastPage = true
                searchResultsAdapter!!.hideProgressView()
            }
            previousSearchId = event.searchId
            // Replaces the view model cache with the adapter's full list, so a rebuilt view gets
            // every page loaded so far, not just the latest one.
            searchViewModel.searchResults.clear()
            searchViewModel.searchResults.addAll(searchResultsAdapter!!.getSearchResults())
        }
    }

    /**
     * Uses the singular string only for exactly 1; 0 and any larger count use the plural. The
     * number and the string are joined directly, with nothing between them.
     */
    private fun setTotalResultCountText(resultCount: Long) {
        val resultString: String = if (resultCount == 1L) {
            getString(R.string.result)
        } else {
            getString(R.string.results)
        }
        binding.totalResultCount.text = "$resultCount$resultString"
    }

    fun onEvent(event: SnackbarEvent) {
        if (event.screen == LOG_TAG) {
            FormUtils.showBlueSnackbar(
                binding.emptyStateScrollview,
                event.message,
                Snackbar.LENGTH_LONG
            )
            refreshPage()
        }
    }

    /**
     * A failed unlock with the dialog open just closes the dialog. A success from the answer card
     * path refetches the card and leaves the dialog open until onEvent(AnswerCardEvent) closes it.
     * Any other case, including a failure with the dialog already closed, refreshes the matching
     * result row by document id.
     */
    fun onEvent(event: DocumentUnlockedEvent) {
        if ((!event.isSuccess) && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            return
        }
        if (event.source == "AnswerCard" && event.isSuccess) {
            fetchAnswerCard(true)
        } else {
            //turn off progress dialog
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }

            //do a local update
            searchResultsAdapter!!.updateItem(event.document.id)
        }
    }

    /**
     * Like the document handler, but an answer card failure with no dialog showing does nothing,
     * and rows are refreshed by question id.
     */
    fun onEvent(event: QuestionUnlockedEvent) {
        if ((!event.isSuccess) && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            return
        }
        if (event.source == "AnswerCard") {
            if (event.isSuccess) {
                fetchAnswerCard(true)
            }
        } else {
            //turn off progress dialog
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }

            //do a local update
            searchResultsAdapter!!.updateItem(event.qaInfo.questionId)
        }
    }

    /**
     * Clears the current rows and shows only the skeleton placeholders until the next
     * SearchResultsEvent or SnackbarEvent calls refreshPage.
     */
    fun showSkeletonViews() {
        searchResultsAdapter!!.clearResults()
        binding.searchResults.smoothScrollToPosition(0)
        binding.emptyStateScrollview.visibility = View.GONE
        binding.resultsContainer.visibility = View.GONE
        binding.skeletonLoadingContainer.visibility = View.VISIBLE
    }

    /**
     * Always hides the skeleton. Then it shows either the results list or the empty state with the
     * ask-question prompt, depending on whether the results adapter has any items.
     */
    fun refreshPage() {
        binding.skeletonLoadingContainer.visibility = View.GONE
        if (searchResultsAdapter!!.itemCount != 0) {
            binding.emptyStateScrollview.visibility = View.GONE
            binding.resultsContainer.visibility = View.VISIBLE
            binding.noResultsCtaContainer.visibility = View.GONE
        } else {
            binding.resultsContainer.visibility = View.GONE
            binding.emptyStateMessage.text = getString(R.string.no_result_found)

            binding.emptyStateScrollview.visibility = View.VISIBLE
            binding.noResultsCtaContainer.visibility = View.VISIBLE
            updateAskQuestionCta()
        }
    }

    /**
     * Logged-out users get HTML-formatted offer text and a conditions line; logged-in users get
     * plain strings and no conditions line.
     */
    private fun updateAskQuestionCta() {
        if (!CurrentUser.get().isLoggedIn){
            binding.askQuestionCtaSuggestion.text = Html.fromHtml(resources.getString(R.string.ask_question_on_us))
            binding.askQuestionCtaButton.text = Html.fromHtml(resources.getString(R.string.get_free_homework_help))
            binding.askQuestionConditionsApply.text = Html.fromHtml(resources.getString(R.string.expires_in_30_days))
            binding.askQuestionConditionsApply.visibility = View.VISIBLE
        } else{
            binding.askQuestionCtaSuggestion.text = getString(R.string.ask_question)
            binding.askQuestionCtaButton.text = getString(R.string.get_homework_help)
            binding.askQuestionConditionsApply.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("filter", filter)
        outState.putParcelable("suggestion", suggestionInfo)
    }

    /**
     * Dispatches on the request code passed to startActivityForResult. The suggestion and camera
     * results need no resultCode, only non-null data. The filter, login and purchase results need
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FEDERATED_AUTOCOMPLETE_REQUEST_CODE, RequestCodes.IMAGE_SEARCH_CAMERA_ICON_TAPPED_REQUEST_CODE -> if (data != null) {
                // Clears only this fragment's ViewModelStore; searchViewModel lives in the
                // activity's store and is kept.
                viewModelStore.clear()
                // Expects the returned intent to carry a "filter" extra; the next line
                // dereferences it with !!.
                filter = data.getParcelableExtra("filter")
                val source = data.getStringExtra("Source")
                binding.searchToolbar.searchInput.text = filter!!.searchTerm

                setFilter(filter)
                setSuggestionInfo(data.getParcelableExtra("suggestion"))
                // A brand-new query starts with search id -1 and offset 0. The answer card is
                // requested alongside the first result page.
                setPreviousSearchId(-1)
                setOffset(0)
                setSource(source)
                fetchAnswerCard(false)

                performSearch("android_app")
            }
            FEDERATED_FILTER_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK is assumed to come with data; a changed filter restarts paging at
                // offset 0 but keeps previousSearchId.
                filter = data!!.getParcelableExtra("filter")
                suggestionInfo = data.getParcelableExtra("suggestion")
                offset = 0
                performSearch("sort_filter")
            }
            // Login result started by onUnlockAnswerClicked. It resumes the unlock for the first
            // cached answer card. Premier users, or content the user has already unlocked, just
            // refetch the card. Otherwise the unlock flow is run again, now logged in. If there is
            // no cached card or its id is 0, nothing happens.
            1116 -> if (resultCode == Activity.RESULT_OK) {
                val answerCardInterface = searchViewModel.answerCardResults?.firstOrNull()
                val unlockId = answerCardInterface?.contentId ?: 0L
                val contentType = answerCardInterface?.contentType
                if(CurrentUser.get().userInformation.premier){
                    fetchAnswerCard(true)
                }else if (contentType != null && unlockId > 0) {
                    if ((contentType == "document" && CurrentUser.get().hasUnlockedDocument(unlockId)) || (contentType == "question" && CurrentUser.get()
                            .hasUnlockedQuestion(unlockId))
                    ) {
                        //already unlocked, refresh answer card
                        fetchAnswerCard(true)
                    } else {
                        onUnlockAnswerClicked(unlockId, contentType)
                    }
                }
            }
            RequestCodes.IMAGE_SEARCH_CAMERA_ICON_LOGIN_PROMPT_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                onCameraIconClicked()
            }
            // Premium purchase result started by onUnlockAnswerClicked when no unlocks remain; on
            // success the card is refetched so it can show as unlocked.
            1118 -> if (resultCode == Activity.RESULT_OK) {
                fetchAnswerCard(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        //check for local result updates
        searchResultsAdapter!!.notifyDataSetChanged()

        //load icon
        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        if (filter!!.isEmpty) {
            ViewUtils.loadMenuIcon(
                menu,
                R.id.filter,
                ChIcons.ch_control_filled,
                16
            )
        } else {
            ViewUtils.loadMenuIcon(
                menu,
                R.id.filter,
                R.drawable.applied_filter,
                24
            )
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            R.id.filter -> {
                val intent = Intent(activity, FilterActivity::class.java)
                intent.putExtra("filter", filter)
                startActivityForResult(intent, FEDERATED_FILTER_REQUEST_CODE)
                handled = true
            }
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }
        return handled
    }


    /**
     * The "android_app" and "sort_filter" triggers behave the same: skeleton, paging reset and a
     * request carrying the suggestion info. "pagination" keeps the current rows and sends null
     * suggestion info. Any other trigger sends no request but is still tracked.
     */
    fun performSearch(trigger: String) {
        when (trigger) {
            "android_app" -> {
                showSkeletonViews()
                isLastPage = false
                SearchHandler.get().fetchContent(suggestionInfo, filter, trigger, previousSearchId, offset)
            }
            "sort_filter" -> {
                showSkeletonViews()
                isLastPage = false
                SearchHandler.get().fetchContent(suggestionInfo, filter, trigger, previousSearchId, offset)
            }
            "pagination" -> SearchHandler.get().fetchContent(null, filter, trigger, previousSearchId, offset)
        }

        //search tracking
        val trackingProperties: MutableMap<String?, String?> = HashMap()
        trackingProperties["Search Text"] = filter!!.searchTerm
        // The fallback applies only when source is null. Because setSource("") runs after every
        // search, later searches report an empty source unless setSource is called with a new
        // value first.
        if (source == null) source = trigger
        trackingProperties["Source"] = source
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
            "Search Action",
            trackingProperties
        )
        setSource("")


        //apptentive event
        Apptentive.engage("search_complete")
    }

    /**
     * Requests the answer card for the current search term. The flag travels back on
     * AnswerCardEvent, so a failed unlock-triggered refetch shows an error snackbar.
     */
    fun fetchAnswerCard(isFromUnlockAction: Boolean) {
        SearchHandler.get().fetchAnswerCard(filter!!.searchTerm, isFromUnlockAction)
    }

    /**
     * A response with an answer card object replaces the card header and caches it in the view
     * model; otherwise the card is removed and the cache cleared. The semantic top-three header is
     * handled the same way, independently. Unwrapped with !!, the card's question, answer and
     * explanation HTML, unlock flag and source URL must all be present.
     */
    fun onEvent(event: AnswerCardEvent) {
        var showMoreTitle = true
        if(event.answerCardResponse != null && event.answerCardResponse!!.answerCardObject!=null) {
            // The top three is removed before the card is added at index 0, then added again at
            // index 0 below, so it stays above the answer card.
            concatAdapter?.removeAdapter(semanticTopThreeAdapter!!)
            val answerCardObject = event.answerCardResponse!!.answerCardObject
            val answerCard = AnswerCard()
            answerCard.setQuestionHtml(answerCardObject!!.questionHtml!!)
            answerCard.setAnswerHtml(answerCardObject.answerHtml!!)
            answerCard.setExplanationHtml(answerCardObject.explanationHtml!!)
            answerCard.setShouldExpand(true)
            answerCard.setUnlocked(answerCardObject.isUnlocked!!)
            answerCard.setSourceUrl(answerCardObject.sourceUrl!!)
            if (answerCardObject.questionId != null) answerCard.setQuestionId(
                answerCardObject.questionId!!
            )
            if (answerCardObject.db_filename != null) answerCard.setDocumentId(
                answerCardObject.db_filename!!
            )

            val answerCardInterfaces: MutableList<AnswerCardInterface> = ArrayList()
            answerCardInterfaces.add(answerCard)
            answerCardAdapter!!.updateData(answerCardInterfaces)
            concatAdapter!!.addAdapter(0, answerCardAdapter!!)

            binding.searchResults.smoothScrollToPosition(0)

            val trackingProperties: MutableMap<String?, String?> = HashMap()
            trackingProperties["Answer Card Content Id"] = answerCard.contentId.toString()
            trackingProperties["Answer Card Content Type"] = answerCard.contentType
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Answer Card Seen",
                trackingProperties
            )
            searchViewModel.answerCardResults = answerCardInterfaces
        }else{
            concatAdapter!!.removeAdapter(answerCardAdapter!!)
            if (event.isFromUnlockAction) {
                FormUtils.showRedSnackbar(
                    this.view,
                    getString(R.string.unable_to_unlock_answer_card)
                )
            }
            searchViewModel.answerCardResults = null
        }
        // Closes the unlock spinner on every answer card response, so a successful unlock that led
        // to a refetch ends here.
        if (progressDialog!!.isShowing()) {
            progressDialog!!.dismiss()
        }

        if(event.answerCardResponse?.semanticTopThree != null) {
            val results = event.answerCardResponse?.semanticTopThree
            val questions: MutableList<SemanticMatchQuestion> = java.util.ArrayList()
            if(results != null) {
                // Only results whose mapped content type is "document" are kept, and each kept
                // result must have every field read below, or the !! throws.
                for (result in results) {
                    val resultType = result?.core?.type
                    val question_type =
                        QAUtils.getContentTypeForSemanticResultType(resultType)
                    if (question_type == "document") {
                        val question = SemanticMatchQuestion(
                            question_type,
                            result?.documentQuestion?.dbFileName!!,
                            result.core?.text!!,
                            result.documentQuestion?.peekableAnswer!!,
                            result.core?.views!!,
                            result.core?.url!!,
                            result.thumbNail?.url!!
                        )
                        questions.add(question)
                    }
                }
            }
            semanticTopThreeAdapter?.updateData(questions)
            concatAdapter?.addAdapter(0, semanticTopThreeAdapter!!)
            searchViewModel.semanticTopThreeResults = questions
        }else{
            searchViewModel.semanticTopThreeResults = null
            concatAdapter?.removeAdapter(semanticTopThreeAdapter!!)
        }
        // Example: no answer card and a top-three list whose entries all map to non-document types
        // leaves an empty list, so both are empty and the "show more" title is hidden.
        if(searchViewModel.answerCardResults.isNullOrEmpty() && searchViewModel.semanticTopThreeResults.isNullOrEmpty()){
            showMoreTitle = false
        }
        searchResultsAdapter?.setShowMoreTitle(showMoreTitle)
        searchViewModel.showMoreTitle = showMoreTitle
    }

    fun setFilter(filter: Filter?) {
        this.filter = filter
    }

    fun getFilter(): Filter? {
        return filter
    }

    /**
     * Also writes the label to the view model, so onCreateView can restore it for a rebuilt view.
     */
    fun setSource(source: String?) {
        this.source = source
        searchViewModel.searchSource = this.source
    }

    fun setSuggestionInfo(suggestionInfo: SuggestionInfo?) {
        this.suggestionInfo = suggestionInfo
    }

    fun setPreviousSearchId(previousSearchId: Long) {
        this.previousSearchId = previousSearchId
    }

    fun setOffset(offset: Long) {
        this.offset = offset
    }

    fun scrollToTop() {
    }

    /**
     * Refreshes rows and the ask-question prompt when the fragment is shown or hidden, since login
     * or unlock state may have changed meanwhile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        searchResultsAdapter!!.notifyDataSetChanged()
        updateAskQuestionCta()
    }

    /**
     * Requests the next page once the last visible position plus the visible child count reaches
     * the total item count. Example: last visible 18, 5 children, 20 items gives 23 ≥ 20, so a
     * page loads unless one is pending or the last page was reached. Position 0 never triggers.
     */
    override fun recyclerViewScrolled() {
        val firstVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager!!.childCount
        val totalItemCount = layoutManager!!.itemCount

        if (firstVisibleItemPosition > 0) {
            if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                if (!isLoading && !isLastPage) {
                    isLoading = true
                    performSearch("pagination")
                }
            }
        }
    }

    /**
     * On collapse, the scroll to the top is posted with a 10 ms delay on the current thread's
     * looper instead of running at once.
     */
    override fun onHeightChanged(isExpanded: Boolean) {
        if (!isExpanded) {
            Looper.myLooper()?.let {
                Handler(
                    it
                ).postDelayed(Runnable {
                    binding.searchResults.smoothScrollToPosition(
                        0
                    )
                }, 10)
            }
        }
    }

    override fun onChevronClicked(isExpanded: Boolean) {
        if (isExpanded) {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Answer Card - Expand Icon Clicked")
        } else {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Answer Card - Collapse Icon Clicked")
        }
    }

    /**
     * Premier users skip the unlock request and just refetch the card. Logged-in users with
     * unlocks left get the spinner and an unlock call whose callback carries the source
     * "AnswerCard"; the unlock event handlers compare against that source. With no unlocks left,
     * the purchase screen opens (1118). Logged-out users go to login (1116) with the content id
     * and type as extras.
     */
    override fun onUnlockAnswerClicked(contentId: Long, contentType: String) {
        if(CurrentUser.get().userInformation.premier){
            fetchAnswerCard(true)
        }else if (CurrentUser.get().isLoggedIn) {
            if (CurrentUser.get().userInformation.unlocksRemaining > 0) {
                progressDialog!!.show()
                if (contentType == "question") {
                    RestClient.get().userService.unlockQuestion(contentId.toString())
                        .enqueue(QAUnlockCallback(contentId, LOG_TAG, "AnswerCard", "", ""))
                } else if (contentType == "document") {
                    RestClient.get().userService.unlockDocument(contentId.toString())
                        .enqueue(DocumentUnlockCallback(LOG_TAG, "AnswerCard", contentId))
                }

                //unlock tracking
                val unlockTrackingProperties: MutableMap<String?, String?> = HashMap()
                unlockTrackingProperties["Answer Card Content Id"] = contentId.toString()
                unlockTrackingProperties["Answer Card Content Type"] = contentType
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                    "Unlocking Answer Card",
                    unlockTrackingProperties
                )
            } else {
                val intent = Intent(activity, BuyPremierActivity::class.java)
                intent.putExtra("trigger", "answerCard")
                startActivityForResult(
                    intent,
                    1118
                )
            }
        } else {
            val intent = Intent(activity, LoginSignUpActivity::class.java)
            intent.putExtra("answerCardContentId", contentId)
            intent.putExtra("answerCardContentType", contentType)
            startActivityForResult(intent, 1116)
        }
    }

    override fun onAnswerSourceLinkClicked(sourceLink: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.setData(Uri.parse(sourceLink))
        // Hands the link to the deep-link handler as a VIEW intent; the cast requires
        // CameraFirstMainActivity as the host.
        DeepLinkingUtils.processDeepLink(activity as CameraFirstMainActivity as Activity?, intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Used both as the screen tag that event handlers match and as the tag passed to the
         * unlock callbacks.
         */
        const val LOG_TAG = "SearchResultsFragment"
        const val FEDERATED_AUTOCOMPLETE_REQUEST_CODE = 4
        const val FEDERATED_FILTER_REQUEST_CODE = 22
        /**
         * Same keys as the string extras put on the login intent in onUnlockAnswerClicked.
         */
        const val ANSWER_CARD_CONTENT_ID = "answerCardContentId"
        const val ANSWER_CARD_CONTENT_TYPE = "answerCardContentType"
    }
}
