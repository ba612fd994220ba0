/*
 * Keeps the state of one search session in a single object and publishes it as read-only
 * StateFlows: results, available content types, the answer card, a streamed AI answer, suggestions
 * and recent searches. Public calls such as beginSearch, getSuggestions and
 * loadMoreResultsIfNecessary only launch coroutines in coroutineScope, and the suspend request
 * functions then do the network work and write the private MutableStateFlows. Answer-card lookup
 * and the question check run separately, and whichever finishes second decides through
 * getAIAnswerAndExplanation whether an AI answer stream starts. Parsed stream chunks are added to
 * the explanation, and when the stream ends, citations, tracking and question publishing follow.
 * sharedMutex orders search start, pagination, content-type merging and citation loading so they
 * never see half-updated request state.
 */
package com.mitevel.falcon.search

import co.touchlab.kermit.Logger
import com.mitevel.falcon.AiMessageSettings
import com.mitevel.falcon.API
import com.mitevel.falcon.Device
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.OSType
import com.mitevel.falcon.get
import com.mitevel.falcon.getBooleanOrNull
import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.getStringOrNull
import com.mitevel.falcon.json
import com.mitevel.falcon.launchWithLock
import com.mitevel.falcon.newCoroutineScope
import com.mitevel.falcon.toJsonElementOrNull
import io.ktor.http.Parameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement

object SearchService {
    const val PAGE_SIZE = 20
    const val NEXT_PAGE_FETCH_THRESHOLD = 5

    /**
     * Kotlin's Mutex is not reentrant, so code already holding it must launch work that needs the
     * lock instead of calling that work directly; beginSearchRequest and loadMoreResults do this.
     */
    internal val sharedMutex = Mutex()
    /**
     * Replaced after every cancel in stopJobsAndClearResults, because a cancelled scope cannot run
     * new launches; callers should read it fresh each time rather than keep a reference.
     */
    internal var coroutineScope = newCoroutineScope()
    private val log = Logger.withTag(SearchService::class.simpleName!!)
    /**
     * Maps a SearchRequest to the content types already found for it, so a repeated request can
     * skip the extra content-type search.
     */
    private var contentTypeCache = ContentTypeCache()

    private var searchHistory: SearchHistory = SearchHistory()

    /**
     * The Job fields hold the latest launch of each kind so a new search or query can cancel the
     * old one; aiAnswerExplanationJob also stops a second AI stream from starting while one is
     * active.
     */
    private var aiAnswerExplanationJob: Job? = null
    private var answerCardJob: Job? = null
    private var availableContentTypesJob: Job? = null
    internal var documentCitationsJob: Job? = null
    private var searchJob: Job? = null
    internal var suggestionsAndIsQuestionJob: Job? = null

    /**
     * Set only at the end of beginSearchRequest, so while a search is starting it still holds the
     * previous request; the new-query check depends on that.
     */
    private var searchRequest: SearchRequest? = null
    /**
     * Built from the last loaded page: offset is the next result index, and searchId and searchKey
     * come from the response; pagination, rating, tracking and publishing all read it.
     */
    var searchRequestParams: SearchRequestParams? = null
        private set

    // region State
    private val _aiAnswerExplanation = MutableStateFlow("")
    val aiAnswerExplanation = _aiAnswerExplanation.asStateFlow()
    private val _aiAnswerExplanationStreamComplete = MutableStateFlow(false)
    val aiAnswerExplanationStreamComplete = _aiAnswerExplanationStreamComplete.asStateFlow()
    /**
     * Three states: null before the question check and card lookup are both known, true while
     * waiting for the first streamed text, false once text arrives or no stream will run.
     */
    private val _aiAnswerExplanationRequestInProgress = MutableStateFlow<Boolean?>(null)
    val aiAnswerExplanationRequestInProgress = _aiAnswerExplanationRequestInProgress.asStateFlow()
    private val _aiAnswerDocumentCitations = MutableStateFlow(emptyList<AnswerCard.SourceDocument>())
    val aiAnswerDocumentCitations = _aiAnswerDocumentCitations.asStateFlow()
    private val _allResultsLoaded = MutableStateFlow(false)
    val allResultsLoaded = _allResultsLoaded.asStateFlow()
    private val _answerCardLoadComplete = MutableStateFlow(false)
    val answerCardLoadComplete = _answerCardLoadComplete.asStateFlow()
    private val _answerCard = MutableStateFlow<AnswerCard?>(null)
    val answerCard = _answerCard.asStateFlow()
    private val _answerCardRatingReasons = MutableStateFlow(emptyList<ContentRatingReason>())
    val answerCardRatingReasons = _answerCardRatingReasons.asStateFlow()
    private val _availableContentTypes = MutableStateFlow(emptyList<SearchRequest.ContentType>())
    var availableContentTypes = _availableContentTypes.asStateFlow()
    private val _errorGettingResults = MutableStateFlow(false)
    val errorGettingResults = _errorGettingResults.asStateFlow()
    internal val _isQuestion = MutableStateFlow<Boolean?>(null)
    val isQuestion = _isQuestion.asStateFlow()
    private val _recentSearches = MutableStateFlow(emptyList<String>())
    val recentSearches = _recentSearches.asStateFlow()
    private val _requestInProgress = MutableStateFlow(false)
    val requestInProgress = _requestInProgress.asStateFlow()
    private val _results = MutableStateFlow(emptyList<SearchResult>())
    val results = _results.asStateFlow()
    /**
     * Loading until the answer path is settled, then Aica when a card or AI text is shown, or
     * ResultsOnly when neither will be shown.
     */
    private val _rootViewState = MutableStateFlow(RootViewState.Loading)
    val rootViewState = _rootViewState.asStateFlow()
    internal val _suggestions = MutableStateFlow(emptyList<SearchSuggestion>())
    val suggestions = _suggestions.asStateFlow()

    /**
     * Recent searches are loaded from searchHistory once, when the object is first used.
     */
    init {
        _recentSearches.value = searchHistory.getItems()
    }
    // endregion

    // region Internal

    fun stopJobsAndClearResults() {
        // Cancelling the scope cancels every job launched in it, including requests already sent,
        // so their late results are dropped through the isActive checks.
        coroutineScope.cancel()
        // After this, _recentSearches and _answerCardRatingReasons keep their values; only the
        // per-search state below is reset.
        coroutineScope = newCoroutineScope()
        contentTypeCache.clear()
        searchRequest = null
        searchRequestParams = null
        _aiAnswerExplanation.value = ""
        _aiAnswerDocumentCitations.value = emptyList()
        _allResultsLoaded.value = false
        _answerCard.value = null
        _answerCardLoadComplete.value = false
        _availableContentTypes.value = emptyList()
        _errorGettingResults.value = false
        _isQuestion.value = null
        _requestInProgress.value = false
        _aiAnswerExplanationRequestInProgress.value = null
        _aiAnswerExplanationStreamComplete.value = false
        _results.value = emptyList()
        _suggestions.value = emptyList()
        _rootViewState.value = RootViewState.Loading
        log.i { "Old results cleared." }
    }

    internal fun stopJobsAndClearAllState() {
        stopJobsAndClearResults()
        // Only the flow is emptied here; searchHistory itself is not called, so the items come
        // back on the next add.
        _recentSearches.value = emptyList()
        log.i { "Jobs stopped and all state cleared." }
    }

    internal fun refreshState() {
        // Clearing searchRequest first makes beginSearchRequest treat the same query as new, so
        // the answer card is fetched again. For example, for stored query "x", null?.query != "x"
        // is true.
        searchRequest?.also { request ->
            searchRequest = null
            beginSearch(request)
        }
        log.i { "Refreshing state." }
    }
    // endregion

    // region Galaxy calls

    fun getSuggestions(query: String) {
        // A new query's question check has not completed until fetchIsQuestion answers it. A card
        // lookup that ends first then leaves the AI answer to that answer, rather than starting it
        // on the last query's value and having fetchIsQuestion start a second stream.
        _isQuestion.value = null
        // Cancelling the old job during its 300 ms delay drops that query entirely, which gives
        // the debounce in fetchSuggestions.
        suggestionsAndIsQuestionJob?.cancel()
        suggestionsAndIsQuestionJob = coroutineScope.launch {
            fetchSuggestions(query = query)
        }
    }

    fun beginSearch(request: SearchRequest) {
        // Blank queries are ignored, so no state changes and nothing is added to recent searches.
        if (request.query.isBlank()) {
            return
        }
        coroutineScope.launch {
            beginSearchRequest(request)
        }
    }

    /**
     * Cheap to call on every scroll event; loadMoreResults does all the filtering under the lock.
     */
    fun loadMoreResultsIfNecessary(lastItemInView: Int) {
        coroutineScope.launch {
            loadMoreResults(lastItemInView)
        }
    }

    /**
     * A loaded answer card is rated in preference to an AI explanation, and both use the current
     * searchId. With no searchId, or with neither a card nor explanation text, nothing is sent and
     * nothing is logged.
     */
    fun rateAnswerCard(rating: ContentRating) {
        var answerCardRatingId: Long? = null
        var rateMessage = "AI answer card rated."

        searchRequestParams?.searchId?.also { searchId ->
            when {
                answerCard.value != null -> {
                    answerCardRatingId = searchId
                    rateMessage = "Answer card rated."
                }
                aiAnswerExplanation.value.isNotEmpty() -> {
                    answerCardRatingId = searchId
                    rateMessage = "AI answer card rated."
                }
            }
        }
        // The card-versus-explanation check is made again here, so the request sent matches the
        // message logged above.
        answerCardRatingId?.also { searchId ->
            val params = rating.toParams("Search Results Page")
            if (answerCard.value != null) {
                coroutineScope.launch {
                    rateAnswerCardRequest(searchId, params)
                }
            } else if (aiAnswerExplanation.value.isNotEmpty()) {
                coroutineScope.launch {
                    rateAiAnswerCardRequest(searchId, params)
                }
            }
            log.i { "$rateMessage Rating: $rating" }
        }
    }
    // endregion

    // region Galaxy requests

    private fun fetchSerp(requestParams: SearchRequestParams) {
        // Each call replaces searchJob, which loadMoreResults checks so that two page fetches do
        // not overlap.
        searchJob = coroutineScope.launch {
            fetchSerpRequest(requestParams = requestParams)
        }
    }

    private fun fetchAvailableContentTypes(requestParams: SearchRequestParams) {
        availableContentTypesJob = coroutineScope.launch {
            fetchAvailableContentTypesRequest(requestParams = requestParams)
        }
    }

    /**
     * Merges rather than replaces: the result is the union of the current types and every type
     * whose jsonNames contain a count key with a value above zero. For example, counts {a: 3, b:
     * 0} add only the type matching "a".
     */
    private suspend fun addToAvailableContentTypes(availableContents: List<SearchResultsPage.AvailableContent>) {
        sharedMutex.withLock {
            val set = mutableSetOf<SearchRequest.ContentType>()
            set.addAll(availableContentTypes.value)
            availableContents.flatMap { it.counts.entries }.forEach {
                val contentType = if (it.value > 0) {
                    SearchRequest.ContentType.entries
                        .firstOrNull { contentType -> contentType.jsonNames.contains(it.key) }
                } else {
                    null
                }
                if (contentType != null) {
                    set.add(contentType)
                }
            }
            val sets = set.toList()
            // Sorting by enum ordinal keeps a stable order however many responses were merged.
            _availableContentTypes.value = sets.sortedBy { it.ordinal }
            // This runs under sharedMutex, after beginSearchRequest has released it, so
            // searchRequest is already the request these types belong to.
            searchRequest?.also {
                contentTypeCache.add(request = it, contentTypes = availableContentTypes.value)
            }
            log.i { "Available content types: ${availableContentTypes.value}" }
        }
    }

    private fun getAnswerCard(query: String) {
        answerCardJob = coroutineScope.launch {
            getAnswerCardRequest(query = query)
        }
    }

    /**
     * Public path used to reload the card for a query without a new search.
     */
    fun fetchOrRefreshAnswerCard(query: String) {
        coroutineScope.launch {
            fetchOrRefreshAnswerCardRequest(query = query)
        }
    }

    /**
     * Streams an explanation for a tutor card only when the card asks for it; otherwise the card
     * is shown alone.
     */
    private fun getAIExplanation(answerCard: AnswerCard) {
        if (answerCard.shouldGetAIExplanation) {
            aiAnswerExplanationJob = coroutineScope.launch {
                getAIExplanationRequest(answerCard = answerCard)
            }
        } else {
            log.i { "Not fetching AI explanation for ${answerCard.question}" }
        }
    }

    private fun getAIAnswerAndExplanation(query: String) {
        // Called both when the card lookup fails and when the question check answers, and it
        // starts the stream only once both are known: a question, lookup complete, no card.
        // Whichever of the two finishes second sees all three and starts it.
        if (isQuestion.value == true && answerCardLoadComplete.value && answerCard.value == null) {
            _aiAnswerExplanationRequestInProgress.value = true
            aiAnswerExplanationJob = coroutineScope.launch {
                getAIAnswerAndExplanationRequest(query = query)
            }
        } else {
            // If both checks are known and no stream starts, the progress flag settles at false,
            // and without a card the page shows results only. If either is still unknown, nothing
            // changes and the later call decides.
            if (answerCardLoadComplete.value && isQuestion.value != null) {
                _aiAnswerExplanationRequestInProgress.value = false

                if (answerCard.value == null) {
                    _rootViewState.value = RootViewState.ResultsOnly
                }
            }
            log.i {
                "Not fetching AI answer and explanation for '$query', because\n" +
                    "isQuestion: ${isQuestion.value}\n" +
                    "userIsPremier: ${Falcon.user.value.isPremier}\n" +
                    "answerCardLoadComplete: ${answerCardLoadComplete.value}\n" +
                    "answerCard-is-null: ${answerCard.value == null}"
            }
        }
    }

    private fun processSSEData(eventData: String) {
        // Each event is a JSON object whose choices array holds the next text piece at
        // choices[0].delta.content; data that does not parse gives null and is skipped.
        val choicesJsonArray = eventData.toJsonElementOrNull()?.get("choices") as? JsonArray
        // An empty choices array carries no text and is ignored.
        if (choicesJsonArray?.isEmpty() == true) {
            return
        }

        val text = choicesJsonArray?.firstOrNull()
            ?.get("delta")
            ?.get("content")
            ?.getStringOrNull()
        if (text != null) {
            // The word "unknown" is treated as a refusal only as the first piece. For example, an
            // explanation of "The" followed by "Unknown" is appended as text.
            when (_aiAnswerExplanation.value.isEmpty() && text.equals("unknown", ignoreCase = true)) {
                true -> {
                    // The question simply can't be answered, so cancel everything we've got going on.
                    aiAnswerExplanationJob?.cancel()
                    _aiAnswerExplanationRequestInProgress.value = false
                    log.i { "AI is unable to fulfil the request. SSE source closed." }
                }
                false -> {
                    _aiAnswerExplanation.value += text
                    log.d { text }

                    // The first non-empty piece ends the loading state, so the UI can switch from
                    // a spinner to the growing text.
                    if (text.isNotEmpty()) {
                        _aiAnswerExplanationRequestInProgress.value = false
                    }
                }
            }
        }
    }

    private fun sseStreamEnded(successfully: Boolean, trackResult: Boolean) {
        log.i { "SSE stream ended ${if (successfully) "successfully" else "with error"}." }
        // Set on success and on error, so observers always learn the stream has finished.
        _aiAnswerExplanationStreamComplete.value = true

        // if we didn't get any content from the SSE stream, set the root view state.
        if (_aiAnswerExplanation.value.isEmpty()) {
            _rootViewState.value = RootViewState.ResultsOnly
        }

        // After an error, partial text is left as is, but no citations, tracking or publishing
        // follow.
        if (!successfully) {
            return
        }

        // Only a stream that produced text dismisses the AI message setting.
        if (_aiAnswerExplanation.value.isNotEmpty()) {
            AiMessageSettings.dismissAiMessage()
        }
        getDocumentCitations()
        // trackResult is true only for the query-based AI answer stream, not the card explanation
        // stream.
        if (trackResult) {
            trackGenAIRequest()
            publishAIQuestion()
        }
    }

    private fun trackGenAIRequest() {
        // searchId and searchKey exist only after fetchSerpRequest has loaded a page, so tracking
        // is skipped before the first results arrive.
        val searchId = searchRequestParams?.searchId
        val searchKey = searchRequestParams?.searchKey

        if (searchId != null && searchKey != null) {
            val params = GenAITrackRequestParams(
                data = GenAITrackRequestParams.TrackingData(
                    aiAnswerExplanation.value,
                ),
                searchId = searchId,
                searchKey = searchKey,
            )
            coroutineScope.launch {
                trackGenAIRequestRequest(params)
            }
            log.i { "GenAI track request made." }
        } else {
            log.i { "GenAI track request not made. searchId: $searchId, searchKey: $searchKey" }
        }
    }

    private fun publishAIQuestion() {
        // Each missing field ends the call silently, with no log.
        val searchRequestParams = searchRequestParams ?: return
        val query = searchRequestParams.query ?: return
        val searchId = searchRequestParams.searchId ?: return
        val searchKey = searchRequestParams.searchKey ?: return

        coroutineScope.launch {
            publishAIQuestionRequest(searchId, searchKey, query)
        }
    }

    private fun getAnswerCardRatingReasons() {
        // Reasons are fetched once per process and kept across searches, because
        // stopJobsAndClearResults does not reset them.
        if (answerCardRatingReasons.value.isEmpty()) {
            coroutineScope.launch {
                getAnswerCardRatingReasonsRequest()
            }
        }
    }

    private fun getDocumentCitations() {
        if (aiAnswerExplanation.value.isNotEmpty()) {
            // At most three citations are shown. A card that already has three or more needs no
            // request; with two, the request can add one more.
            val spaceCount = 3
            val existingCitations = answerCard.value
            if (existingCitations == null || existingCitations.sourceDocuments.size < spaceCount) {
                // Launched through launchWithLock with sharedMutex, so citation loading waits for
                // any search start or page fetch holding the lock.
                coroutineScope.launchWithLock(sharedMutex) {
                    getDocumentCitationsRequest(
                        card = existingCitations,
                        maxCitations = spaceCount,
                    )
                }
            }
        }
    }
    // endregion

    // region Requests

    /**
     * Sets the search state to the given [request]'s values.
     * If the new search has a different query than the previous one, the answer card is reset and a new one is
     * fetched; otherwise the existing answer card is kept.
     */
    private suspend fun CoroutineScope.beginSearchRequest(
        request: SearchRequest,
    ) {
        // Everything below runs under sharedMutex, and the launches inside it run once the lock is
        // released and searchRequest has been set.
        sharedMutex.withLock {
            val requestParams = request.toRequestParams()
            log.i { "Starting new search: $request" }

            // Cancel the jobs from the previous search set.
            searchJob?.cancel("Cancelling the old job because we are starting a new search.")

            // Add the new query to recent searches.
            _recentSearches.value = searchHistory.add(requestParams.query)

            // Start the new search job.
            launch { fetchSerp(requestParams) }

            // Same query, for example a changed filter or refreshed results, keeps the current
            // card and its AI text; only a different query resets them.
            val shouldFetchNewAnswerCard = searchRequest?.query != request.query
            if (shouldFetchNewAnswerCard) {
                _answerCard.value = null
                fetchOrRefreshAnswerCard(request.query)
                getAnswerCardRatingReasons()
            }

            availableContentTypesJob?.cancel("Cancelling the old job because we are starting a new search.")
            // A cache hit needs the same request key, so a new filter or query misses and triggers
            // the extra content-type search.
            val contentTypesFromCache = contentTypeCache[request]

            if (contentTypesFromCache != null) { // use cache instead of doing a new network request.
                _availableContentTypes.value = contentTypesFromCache
                log.i { "Using cached content types: ${availableContentTypes.value}" }

            } else { // do a new network request.
                _availableContentTypes.value = emptyList()
                launch {
                    fetchAvailableContentTypes(requestParams)
                }
            }
            // Set last, so the new-query comparison above saw the previous request.
            searchRequest = request
        }
    }

    /**
     * Fetches the search results based on [requestParams] and updates the [results] StateFlow.
     * If [requestParams.offset] is 0, the previous results are cleared and the available content types are updated.
     * [_allResultsLoaded] is updated based on the total number of results.
     */
    private suspend fun CoroutineScope.fetchSerpRequest(
        requestParams: SearchRequestParams // When offset is 0, acts as a first page search.
    ) {
        // Flags are set before the request so the UI shows loading at once; a first page (offset
        // 0) also clears old results.
        _requestInProgress.value = true
        _errorGettingResults.value = false
        if (requestParams.offset == 0) {
            _results.value = emptyList()
        }
        val response = API.post("/api/v2/search/", requestParams)
        val page = response?.toJsonElementOrNull()?.toSearchResultsPage()
        // A cancelled search still gets its response, so the check here drops it before any state
        // is written; the in-progress flag is then left for the newer search to manage.
        if (!coroutineContext.isActive) { // We check this here because the search could have been cancelled by the time the network request returned.
            log.i { "Search job was cancelled before the network request returned. Query: ${requestParams.query}" }
            return
        }
        if (page == null) {
            _errorGettingResults.value = true
            _requestInProgress.value = false
            return
        }

        // Indexes continue from the results already loaded. For example, with 20 loaded and 20 new
        // items, the new ones get 20 to 39.
        page.items.forEachIndexed {  index, item -> item.index = index + results.value.size }
        _results.value += page.items
        // After the append, for example 40 loaded of 35 total, all results count as loaded and
        // pagination stops.
        _allResultsLoaded.value = results.value.size >= page.totalResults
        val searchId = page.searchId
        val searchKey = page.searchKey
        // The stored offset becomes the count loaded so far, for example 40, so the next page
        // starts there; the copy also keeps the latest searchId and searchKey.
        searchRequestParams = requestParams.copy(
            offset = results.value.size,
            searchId = searchId,
            searchKey = searchKey
        )
        // Only the first page contributes content types; later pages repeat the same counts.
        if (requestParams.offset == 0) {
            addToAvailableContentTypes(page.availableContents)
        }
        log.i { "Search results page loaded. Results in this page: ${page.items.size}. Total results loaded so far: ${results.value.size}." }
        _requestInProgress.value = false
    }

    private suspend fun CoroutineScope.fetchAvailableContentTypesRequest(requestParams: SearchRequestParams) {
        // A second search with the document-type filter cleared and type set to "document" only,
        // to get counts for types the user's own filter would hide. Its results are discarded.
        val req = requestParams.copy(
            filters = requestParams.filters.copy(docType = emptyList(), type = listOf("document"))
        )
        val response = API.post("/api/v2/search/", req)
        val page = response?.toJsonElementOrNull()?.toSearchResultsPage()
        // Results of a cancelled or failed request are dropped, so the list stays as set in
        // beginSearchRequest.
        if (isActive && page != null) addToAvailableContentTypes(page.availableContents)
    }

    private suspend fun loadMoreResults(lastItemInView: Int) {
        withContext(Dispatchers.Default) {
            // Runs on Dispatchers.Default under the lock, so its checks and fetchSerp see a
            // consistent searchRequestParams.
            sharedMutex.withLock {
                val localSearchRequestParams = searchRequestParams
                if (localSearchRequestParams == null) {
                    // No search request yet.
                    return@withLock
                }
                // The trigger is set before the checks, so it stays set on this shared params
                // object even when no page is fetched.
                localSearchRequestParams.trigger = "pagination"
                // With 20 results loaded, item 14 in view returns here (14 < 15), while item 15
                // passes and may fetch the next page.
                if (lastItemInView < _results.value.size - 5) {
                    // Not within 5 items of the last loaded item yet.
                    return@withLock
                } else if (_allResultsLoaded.value) {
                    // All results have been loaded already.
                    return@withLock
                } else if (searchJob?.isActive == true) {
                    // A search API call is already in progress.
                    return@withLock
                }
                log.i { "Fetching next page of search results. Query: ${localSearchRequestParams.query}" }
                fetchSerp(localSearchRequestParams)
            }
        }
    }

    /**
     * Send a query to the API, and update `SearchService._answerCard` with the response. If the response
     * was invalid, didn't have an answer or wasn't tutor-answered, call `getAIAnswerAndExplanation` for the query.
     */
    private suspend fun CoroutineScope.getAnswerCardRequest(query: String) {
        // Reset answer card loading state.
        SearchService._answerCardLoadComplete.value = false
        // The card lookup sends only the query, with no filters, so one card serves every filter
        // of that query.
        val answerCardData = SearchRequestParams(query = query)
        val response = API.post("/api/v2/search/answer/", body = answerCardData)
        val answerCard = response?.toJsonElementOrNull()?.toAnswerCard()

        if (isActive) {
            SearchService._answerCardLoadComplete.value = true
            // A card counts only with a non-blank answer and isTutorAnswer; anything else,
            // including a failed request, falls back to the AI answer path.
            if (answerCard != null && answerCard.answer.isNotBlank() && answerCard.isTutorAnswer) {
                SearchService._answerCard.value = answerCard
                SearchService._rootViewState.value = RootViewState.Aica
                SearchService.getAIExplanation(answerCard)
                SearchService.log.i { "AnswerCard loaded for query: $query." }
            } else {
                SearchService.log.i { "Received invalid AnswerCard for query: $query." }
                // Lookup is complete at this point, so the AI stream now depends only on the
                // question check.
                SearchService.getAIAnswerAndExplanation(query)
            }
        } else {
            SearchService.log.i { "getAnswerCard() job was cancelled before the network request returned. Query: $query" }
        }
    }

    /**
     * Cancels the running answer card jobs, clears the AI answer explanation and citations,
     * and fetches the answer card for [query].
     */
    private fun fetchOrRefreshAnswerCardRequest(query: String) {
        // Cancelling the explanation job stops a stream for the old card or query, and its text
        // and citations are cleared before the new lookup starts.
        answerCardJob?.cancel("Cancelling the old job because we are starting a new search.")
        aiAnswerExplanationJob?.cancel("Cancelling the old job because we are starting a new search.")
        _aiAnswerExplanation.value = ""
        _aiAnswerDocumentCitations.value = emptyList()
        getAnswerCard(query, )
    }

    /**
     * Obtain an AI-generated explanation for the given AnswerCard, streamed over SSE.
     *
     * Each received message is passed to `SearchService.processSSEData`.
     */
    private suspend fun getAIExplanationRequest(answerCard: AnswerCard) {
        // The card's typeId and ppoId identify the content to explain; the AI text goes to the
        // same aiAnswerExplanation flow as the query-based stream.
        val params = Parameters.build {
            append("version", "2")
            append("questionType", "document_question")
            append("contentId", answerCard.typeId.toString())
            append("ppoId", answerCard.ppoId.toString())
        }

        SearchService.log.i { "Fetching AI explanation for ${answerCard.question}" }
        // Both end callbacks pass trackResult false, so a card explanation is never tracked or
        // published.
        API.sseGet(
            path = "/api/v3/search/ai-explanation/",
            queryParams = params,
            onMessage = SearchService::processSSEData,
            onClose = {
                SearchService.sseStreamEnded(successfully = true, trackResult = false)
            },
            onError = { _: Int, _: String ->
                SearchService.sseStreamEnded(successfully = false, trackResult = false)
            }
        )
    }

    /**
     * Obtain an AI-generated answer and explanation for the given query, streamed over SSE.
     *
     * Each received message switches the root view to the AICA state and is passed to
     * `SearchService.processSSEData`.
     *
     * When the stream closes or fails, `SearchService._aiAnswerExplanationRequestInProgress` will be set to false.
     */
    private suspend fun getAIAnswerAndExplanationRequest(query: String) {
        SearchService.log.i { "Fetching AI answer and explanation for: $query" }
        val params = Parameters.build {
            append("query", query)
            append("version", "2")
            append("stream", "1")
            append("bypassSqs", "true")
        }

        // Every message switches the view to Aica, even one processSSEData ignores; if nothing
        // arrives, sseStreamEnded falls back to ResultsOnly.
        API.sseGet(
            path = "/api/v3/search/answer/ai/",
            queryParams = params,
            onMessage = { data ->
                SearchService._rootViewState.value = RootViewState.Aica
                SearchService.processSSEData(data)
            },
            onClose = {
                SearchService._aiAnswerExplanationRequestInProgress.value = false
                SearchService.sseStreamEnded(successfully = true, trackResult = true)
            },
            onError = { _: Int, _: String ->
                SearchService._aiAnswerExplanationRequestInProgress.value = false
                SearchService.sseStreamEnded(successfully = false, trackResult = true)
            },
        )
    }

    private suspend fun trackGenAIRequestRequest(trackRequestParams: GenAITrackRequestParams) {
        API.post("/api/v2/search/results/track/", trackRequestParams)
    }

    private suspend fun publishAIQuestionRequest(searchId: Long, searchKey: String, query: String) {
        // The source URL is an app link built from searchId and searchKey, so the question links
        // back to this results page.
        val miteVelAppUrl = "courseheroapp://search/results/%s/%s/".format(searchId, searchKey)

        val payload = PublishQuestionRequestParams(
            question = PublishQuestionRequestParams.Question(text = query),
            userMetadata = PublishQuestionRequestParams.UserMetadata(
                userId = Falcon.user.value.userId, rsid = API.rootSessionId()
            ),
            questionMetadata = PublishQuestionRequestParams.QuestionMetadata(
                sourceUrl = miteVelAppUrl, pageType = "search_results",
                platform = (if (Device.osType == OSType.IOS) "iOS" else "Android")
            )
        )
        API.post("/api/v1/user-question/", payload)
        log.i { "Publish-question request made." }
    }

    /**
     * The "answer_card" reasons replace the list, which stops getAnswerCardRatingReasons from
     * fetching again.
     */
    private suspend fun getAnswerCardRatingReasonsRequest() {
        SearchService._answerCardRatingReasons.value = ContentRatingReason.fetchRatingReasons(
            "answer_card"
        )
    }

    internal suspend fun getDocumentCitationsRequest(card: AnswerCard?, maxCitations: Int) {
        // Sends the full explanation text, read when the request starts; a null response or
        // unparsable JSON leaves all state unchanged.
        val textFromAnswer = SearchService.aiAnswerExplanation.value
        val response = API.post(
            "/api/v3/semantic-search/document-citations/",
            DocumentCitationsRequestBody(textFromAnswer)
        ) ?: return
        val resJson = response.toJsonElementOrNull() ?: return

        // A body that does not decode as a list of source documents gives an empty list instead of
        // failing.
        val sourceDocuments = try {
            json.decodeFromJsonElement<List<AnswerCard.SourceDocument>>(resJson)
        } catch (e: Exception) {
            emptyList()
        }

        SearchService.log.i { "Loaded ${sourceDocuments.size} document citations" }

        // Card citations come first and the total is cut to maxCitations. For example, 2 card
        // sources plus 4 new ones give the 2 card sources and the first new one.
        if (card != null) {
            // merge with citations from the card response
            SearchService._answerCard.value = card.copy(
                sourceDocuments = (card.sourceDocuments + sourceDocuments).take(maxCitations)
            )
        } else {
            SearchService._aiAnswerDocumentCitations.value = sourceDocuments.take(maxCitations)
        }
    }

    private suspend fun rateAnswerCardRequest(searchId: Long, params: ContentRatingParams) {
        API.post("/api/v1/answer_card/$searchId/rate/", params)
    }

    private suspend fun rateAiAnswerCardRequest(searchId: Long, params: ContentRatingParams) {
        API.post("/api/v1/openai_answer_card/$searchId/rate/", params)
    }

    /**
     * The 300 ms delay happens before any request, so typing that cancels the job within that time
     * sends nothing.
     */
    internal suspend fun CoroutineScope.fetchSuggestions(query: String) {
        // debounce: wait before sending requests
        delay(300)

        val params = Parameters.build {
            append("query", query)
        }

        // The suggestion and question requests run in parallel as children of this job, so
        // cancelling it cancels both.
        launch { fetchSuggestions(params, query) }
        launch { fetchIsQuestion(params, query) }
    }

    private suspend fun CoroutineScope.fetchSuggestions(params: Parameters, query: String) {
        val response = API.get("/api/v2/search/suggest/", params) ?: return
        val resJson = response.toJsonElementOrNull() ?: return
        val suggestions = resJson.toSearchSuggestions() ?: return
        // An answer that arrives for a cancelled query is not shown.
        if (!isActive) return // cancelled before completion
        SearchService._suggestions.value = suggestions
        SearchService.log.i { "${suggestions.size} autocomplete suggestions loaded for query = '$query'." }
    }

    private suspend fun CoroutineScope.fetchIsQuestion(params: Parameters, query: String) {
        val response = API.get("/api/v3/parse-is-question/", params) ?: return
        val resJson = response.toJsonElementOrNull() ?: return
        // Any missing or non-boolean field ends the call, so isQuestion stays null and the AI
        // answer path waits.
        val isQuestionQuery = resJson.getOrNull("isQuestionQuery")?.getBooleanOrNull() ?: return
        if (isActive) {
            SearchService._isQuestion.value = isQuestionQuery
        }
        // start fetching the AI answer and explanation unless it is already running
        if (SearchService.aiAnswerExplanationJob?.isActive != true) {
            // The AI path runs even when the card lookup is still pending;
            // getAIAnswerAndExplanation then does nothing and the lookup result decides later.
            SearchService.getAIAnswerAndExplanation(query)
        }
    }
    // endregion
}
