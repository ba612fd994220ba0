package com.mitevel.falcon.search

import co.touchlab.kermit.Logger

import com.mitevel.falcon.AIMessageService
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.get
import com.mitevel.falcon.getStringOrNull
import com.mitevel.falcon.launchWithLock
import com.mitevel.falcon.newCoroutineScope
import com.mitevel.falcon.toJsonElementOrNull

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray

object SearchService {
    const val PAGE_SIZE = 20
    const val NEXT_PAGE_FETCH_THRESHOLD = 5

    private val sharedMutex = Mutex()
    private var coroutineScope = newCoroutineScope()
    private val log = Logger.withTag(SearchService::class.simpleName!!)
    private var contentTypeCache = ContentTypeCache()

    private var searchHistory: SearchHistory = SearchHistory()

    private var aiAnswerExplanationJob: Job? = null
    private var answerCardJob: Job? = null
    private var availableContentTypesJob: Job? = null
    private var documentCitationsJob: Job? = null
    private var searchJob: Job? = null
    private var suggestionsAndIsQuestionJob: Job? = null

    private var searchRequest: SearchRequest? = null
    var searchRequestParams: SearchRequestParams? = null
        private set

    // region State
    private val _aiAnswerExplanation = MutableStateFlow("")
    val aiAnswerExplanation = _aiAnswerExplanation.asStateFlow()
    private val _aiAnswerExplanationStreamComplete = MutableStateFlow(false)
    val aiAnswerExplanationStreamComplete = _aiAnswerExplanationStreamComplete.asStateFlow()
    /**
     * Null means undecided, true means the request is running, and false means it finished or was
     * not needed.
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
    /**
     * Null means the question check has not completed.
     */
    private val _isQuestion = MutableStateFlow<Boolean?>(null)
    val isQuestion = _isQuestion.asStateFlow()
    private val _recentSearches = MutableStateFlow(emptyList<String>())
    val recentSearches = _recentSearches.asStateFlow()
    private val _requestInProgress = MutableStateFlow(false)
    val requestInProgress = _requestInProgress.asStateFlow()
    private val _results = MutableStateFlow(emptyList<SearchResult>())
    val results = _results.asStateFlow()
    private val _rootViewState = MutableStateFlow(RootViewState.Loading)
    val rootViewState = _rootViewState.asStateFlow()
    private val _suggestions = MutableStateFlow(emptyList<SearchSuggestion>())
    val suggestions = _suggestions.asStateFlow()

    init {
        // Recent searches are seeded from SearchHistory when the object is first initialised.
        _recentSearches.value = searchHistory.items
    }
    // endregion

    // region Internal

    fun stopJobsAndClearResults() {
        // A cancelled scope launches nothing new, so a fresh one must replace it. Otherwise every
        // later launch in this object would silently do nothing.
        coroutineScope.cancel()
        // All jobs stored in the Job fields belong to the old scope, so they are already cancelled
        // at this point.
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

    /**
     * Only the exposed list is emptied; searchHistory keeps its items.
     */
    internal fun stopJobsAndClearAllState() {
        stopJobsAndClearResults()
        _recentSearches.value = emptyList()
        log.i { "Jobs stopped and all state cleared." }
    }

    internal fun refreshState() {
        // The stored request is issued again; nothing happens if no search has been started.
        searchRequest?.also { request ->
            searchRequest = null
            beginSearch(request)
        }
        log.i { "Refreshing state." }
    }
    // endregion

    // region Galaxy calls

    fun getSuggestions(query: String) {
        coroutineScope.launch {
            fetchSuggestions(query = query)
        }
    }

    fun beginSearch(request: SearchRequest) {
        // Blank or whitespace-only queries launch nothing and leave all state as it is.
        if (request.query.isBlank()) {
            return
        }
        coroutineScope.launch {
            beginSearchRequest(request)
        }
    }

    fun loadMoreResultsIfNecessary(lastItemInView: Int) {
        coroutineScope.launch {
            loadMoreResults(lastItemInView)
        }
    }

    fun rateAnswerCard(rating: ContentRating) {
        var answerCardRatingId: Long? = null
        var rateMessage = "AI answer card rated."

        searchRequestParams?.searchId?.also { searchId ->
            when {
                // An answer card takes precedence over an AI explanation. With neither, or with no
                // searchId, nothing is sent and nothing is logged.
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
        searchJob = coroutineScope.launch {
            fetchSerpRequest(requestParams = requestParams)
        }
    }

    private fun fetchAvailableContentTypes(requestParams: SearchRequestParams) {
        availableContentTypesJob = coroutineScope.launch {
            fetchAvailableContentTypesRequest(requestParams = requestParams)
        }
    }

    private suspend fun addToAvailableContentTypes(availableContents: List<SearchResultsPage.AvailableContent>) {
        // The sharedMutex keeps concurrent pages from reading the same old list and overwriting
        // each other's additions. It also keeps this from interleaving with the citations request.
        sharedMutex.withLock {
            val set = mutableSetOf<SearchRequest.ContentType>()
            set.addAll(availableContentTypes.value)
            // Zero counts and keys that match no jsonNames are dropped. For example, existing [B]
            // plus counts {a: 3, b: 0} adds only the type for "a".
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
            // Types are sorted by ordinal so their order does not depend on which response arrived
            // first.
            _availableContentTypes.value = sets.sortedBy { it.ordinal }
            searchRequest?.also {
                // The cache receives the merged list, not just this response's additions.
                contentTypeCache.add(searchRequest = it, contentTypes = availableContentTypes.value)
            }
            log.i { "Available content types: ${availableContentTypes.value}" }
        }
    }

    private fun getAnswerCard(query: String) {
        answerCardJob = coroutineScope.launch {
            getAnswerCardRequest(query = query)
        }
    }

    fun fetchOrRefreshAnswerCard(query: String) {
        coroutineScope.launch {
            fetchOrRefreshAnswerCardRequest(query = query)
        }
    }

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
        // An AI answer is requested only for questions with no answer card, after the card lookup
        // has finished.
        if (isQuestion.value == true && answerCardLoadComplete.value && answerCard.value == null) {
            _aiAnswerExplanationRequestInProgress.value = true
            aiAnswerExplanationJob = coroutineScope.launch {
                getAIAnswerAndExplanationRequest(query = query)
            }
        } else {
            // The flag and view state are settled only when both the card lookup and isQuestion
            // are known. Until then both are left for a later call.
            if (answerCardLoadComplete.value && isQuestion.value != null) {
                _aiAnswerExplanationRequestInProgress.value = false

                if (answerCard.value == null) {
                    _rootViewState.value = RootViewState.ResultsOnly
                }
            }
            log.i {
                "Not fetching AI answer and explanation for '$query', because\n" +
                    "isQuestion: ${isQuestion.value}\n" +
                    "userIsPremier: ${Falcon.user.value.isPremier()}\n" +
                    "answerCardLoadComplete: ${answerCardLoadComplete.value}\n" +
                    "answerCard-is-null: ${answerCard.value == null}"
            }
        }
    }

    private fun processSSEData(eventData: String) {
        // Unparseable data or a missing "choices" field leaves text null, so the event is ignored.
        val choicesJsonArray = eventData.toJsonElementOrNull()?.get("choices") as? JsonArray
        if (choicesJsonArray?.isEmpty() == true) {
            return
        }

        val text = choicesJsonArray?.firstOrNull()
            ?.get("delta")
            ?.get("content")
            ?.getStringOrNull()
        if (text != null) {
            // "unknown" counts as a refusal only when it is the first chunk; once any text has
            // arrived, the same word is appended like any other content.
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

                    // Empty chunks keep the request shown as in progress; the first non-empty one
                    // ends it.
                    if (text.isNotEmpty()) {
                        _aiAnswerExplanationRequestInProgress.value = false
                    }
                }
            }
        }
    }

    private fun sseStreamEnded(successfully: Boolean, trackResult: Boolean) {
        log.i { "SSE stream ended ${if (successfully) "successfully" else "with error"}." }
        // The stream is marked complete even on error, so waiting UI always stops.
        _aiAnswerExplanationStreamComplete.value = true

        // if we didn't get any content from the SSE stream, set the root view state.
        if (_aiAnswerExplanation.value.isEmpty()) {
            _rootViewState.value = RootViewState.ResultsOnly
        }

        if (!successfully) {
            return
        }

        // Citations, tracking and publishing happen only after a successful stream.
        if (_aiAnswerExplanation.value.isNotEmpty()) {
            AIMessageService.hideAiMessage()
        }
        getDocumentCitations()
        if (trackResult) {
            trackGenAIRequest()
            publishAIQuestion()
        }
    }

    private fun trackGenAIRequest() {
        val searchId = searchRequestParams?.searchId
        val searchKey = searchRequestParams?.searchKey

        if (searchId != null && searchKey != null) {
            val params = GenAITrackRequestParams(
                trackingData = GenAITrackRequestParams.TrackingData(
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
        // Publishing is skipped without notice if any of these values is missing.
        val searchRequestParams = searchRequestParams ?: return
        val query = searchRequestParams.query ?: return
        val searchId = searchRequestParams.searchId ?: return
        val searchKey = searchRequestParams.searchKey ?: return

        coroutineScope.launch {
            publishAIQuestionRequest(searchId, searchKey, query)
        }
    }

    private fun getAnswerCardRatingReasons_2() {
        // Reasons are fetched only while the list is still empty, so at most once per populated
        // state.
        if (answerCardRatingReasons.value.isEmpty()) {
            coroutineScope.launch {
                getAnswerCardRatingReasonsRequest()
            }
        }
    }

    private fun getDocumentCitations() {
        if (aiAnswerExplanation.value.isNotEmpty()) {
            val spaceCount = 3
            val existingCitations = answerCard.value
            // Citations are requested only when there is no card or the card has fewer than
            // spaceCount source documents.
            if (existingCitations == null || existingCitations.sourceDocuments.size < spaceCount) {
                // This shares the lock with addToAvailableContentTypes, so the two never run at
                // the same time.
                coroutineScope.launchWithLock(sharedMutex) {
                    getDocumentCitationsRequest(
                        existingCitations = existingCitations,
                        spaceCount = spaceCount,
                    )
                }
            }
        }
    }
    // endregion
}
