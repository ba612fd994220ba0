/*
 * Holds the shared state of one AI-assisted search as private mutable flows exposed read-only to
 * observers. requestAiAnswer starts a stream only once the answer card has loaded and the search
 * is judged a question with no card. handleStreamChunk appends each parsed chunk to _query.
 * onStreamEnded then sets the status, sends tracking and loads related content. Work runs in a
 * replaceable coroutine scope, and clearOldResults cancels it and resets every flow except
 * suggestions, so results from one search don't leak into the next.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.createScope
import com.mitevel.falcon.parseJson
import com.mitevel.falcon.json
import com.mitevel.falcon.get
import com.mitevel.falcon.getStringOrNull
import androidx.compose.ui.node.j0_2
import co.touchlab.kermit.Logger
import com.mitevel.falcon.AiMessageSettings
import com.mitevel.falcon.Falcon
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray

/**
 * As an object, a single instance of this state exists for the whole process, shared by every
 * caller.
 */
object AiAnswerState {

    private val logger  = Logger.withTag(AiAnswerState::class.simpleName!!)
    /**
     * Serializes the read-merge-write in updateAvailableContentTypes so concurrent calls can't
     * drop each other's types.
     */
    private val mutex   = Mutex()
    private val cache   = j0_2(24)

    /**
     * refreshState resubmits it once and clears it; while set, it is passed with the sorted
     * content types to cache.g.
     */
    private var pendingRequest : SearchRequest? = null

    /**
     * A var because clearOldResults cancels it and installs a new one; a cancelled scope would
     * cancel anything launched in it at once.
     */
    var scope                   = createScope()
    /**
     * Kept so handleStreamChunk can cancel the stream when the model answers "unknown".
     */
    var answerJob               : Job?  = null
    var contentJob              : Job?  = null
    var ratingJob               : Job?  = null
    var trackingJob             : Job?  = null
    /**
     * Supplies searchId, searchKey and query for tracking, rating and related content; when it is
     * null those calls are skipped.
     */
    var searchParams            : SearchRequestParams? = null
    var sseJob                  : Job?  = null


    /**
     * Accumulates the streamed answer text, not the typed search text; empty means no answer text
     * has arrived.
     */
    private val _query          = MutableStateFlow("")
    val query                   = _query.asStateFlow()

    private val _streamEnded    = MutableStateFlow(false)
    val streamEnded             = _streamEnded.asStateFlow()

    /**
     * Tri-state with no public view: null until decided, true while a stream is requested, false
     * once text arrives or no answer will come.
     */
    private val _loading        = MutableStateFlow<Boolean?>(null)

    private val _ratingInProgress =
                                MutableStateFlow(false)

    private val _answerCardLoadComplete =
                                MutableStateFlow(false)
    val answerCardLoadComplete  = _answerCardLoadComplete.asStateFlow()

    private val _answerCard     = MutableStateFlow<Any?>(null)
    val answerCard              = _answerCard.asStateFlow()

    private val _suggestions    = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    val suggestions             = _suggestions.asStateFlow()

    private val _availableContentTypes
                                = MutableStateFlow<List<ContentType>>(emptyList())
    val availableContentTypes   = _availableContentTypes.asStateFlow()

    private val _isFetching     = MutableStateFlow(false)
    val isFetching              = _isFetching.asStateFlow()

    private val _isQuestion     = MutableStateFlow<Boolean?>(null)
    val isQuestion              = _isQuestion.asStateFlow()

    private val _isSearching    = MutableStateFlow(false)
    val isSearching             = _isSearching.asStateFlow()

    private val _relatedItems   = MutableStateFlow<List<Any>>(listOf())
    val relatedItems            = _relatedItems.asStateFlow()

    private val _answerStatus   = MutableStateFlow(AnswerStatus.Loading)
    val answerStatus            = _answerStatus.asStateFlow()

    private val _citations      = MutableStateFlow<List<Any>>(listOf())
    val citations               = _citations.asStateFlow()


    /**
     * Only adds types, never removes them, until clearOldResults. Example: with [A] present and
     * counts {b: 3, c: 0}, the type owning key b is added and c is skipped for a zero count. The
     * set removes duplicates, and sorting by index in ContentType.all fixes the order.
     */
    suspend fun updateAvailableContentTypes(availableContent: List<SearchResultsPage.AvailableContent>) {
        val contentTypes    = mutableSetOf<ContentType>()

        mutex.withLock {
            // Reading the current value inside the lock makes concurrent calls union their types
            // instead of overwriting them.
            contentTypes.addAll(availableContentTypes.value)

            availableContent.forEach { content ->
                content.counts.forEach { count ->
                    count.takeIf { it.value > 0 }?.let {
                        // Count keys that match no ContentType are silently dropped.
                        ContentType.all.firstOrNull { it.keys.contains(count.key) }
                            ?.let(contentTypes::add)
                    }
                }
            }

            // Keep the canonical order of the content types
            _availableContentTypes.value = contentTypes.toList().sortedBy { ContentType.all.indexOf(it) }

            pendingRequest?.let { cache.g(it, availableContentTypes.value) }

            logger.i {
                "Available content types: ${availableContentTypes.value}"
            }
        }
    }

    /**
     * Streams only when all three hold, e.g. isQuestion true, load complete, card null. If a card
     * exists or the search isn't a question, loading ends without a stream. Before the card load
     * completes, nothing changes except the log.
     */
    fun requestAiAnswer(query: String) {
        if (_isQuestion.value == true
                && _answerCardLoadComplete.value
                && _answerCard.value == null) {
            _loading.value      = true
            answerJob           = scope.launch { streamAiAnswer(query) }
        } else {
            if (_answerCardLoadComplete.value
                    && _isQuestion.value != null) {
                _loading.value = false

                if (_answerCard.value == null)
                    // No card and no stream means only search results will show.
                    _answerStatus.value = AnswerStatus.ResultsOnly
            }

            logger.i {
                "Not fetching AI answer and explanation for '$query', because\n" +
                    "isQuestion: ${_isQuestion.value}\n" +
                    "userIsPremier: ${Falcon.user.value.isPremier}\n"   +
                    "answerCardLoadComplete: ${_answerCardLoadComplete.value}\n"   +
                    "answerCard-is-null: ${_answerCard.value == null}"
            }
        }
    }

    /**
     * Reads choices[0].delta.content as a string; bad JSON, empty choices or a missing field yield
     * null and the chunk is ignored. Example: {"choices":[{"delta":{"content":"Hi"}}]} appends
     * "Hi".
     */
    fun handleStreamChunk(data: String) {
        data.parseJson()
            ?.let { it.get("choices") as? JsonArray }
            ?.takeIf { it.isNotEmpty() }
            ?.let { it.first().get("delta").get("content").getStringOrNull() }
            ?.let { text ->
                when {
                    // Only an "unknown" arriving as the first text, in any case, counts as a
                    // refusal; later it is appended like any other text.
                    _query.value.isEmpty()
                            && text.equals("unknown", ignoreCase = true) -> {
                        answerJob?.cancel()
                        _loading.value = false

                        logger.i { "AI is unable to fulfil the request. SSE source closed." }
                    }

                    else -> {
                        _query.value += text
                        logger.d { text }

                        // Empty deltas keep loading on until real text appears.
                        if (text.isNotEmpty())
                            _loading.value = false
                    }
                }
            }
    }

    fun onStreamEnded(isSuccess: Boolean, premier: Boolean) {
        logger.i { "SSE stream ended ${isSuccess.let { if (it) "successfully" else "with error" }}." }

        _streamEnded.value = true

        // Without any answer text, status becomes ResultsOnly whether or not the stream succeeded.
        if (_query.value.isEmpty())
            _answerStatus.value = AnswerStatus.ResultsOnly

        if (isSuccess && _query.value.isNotEmpty())
            AiMessageSettings.dismissAiMessage()

        // Tracking and related content require both a successful stream and a premier user.
        if (isSuccess && premier) {
            val searchId    = searchParams?.searchId
            val searchKey   = searchParams?.searchKey

            if (searchId != null && searchKey != null) {
                val params = GenAITrackRequestParams(
                    GenAITrackRequestParams.TrackingData(query.value),
                    searchId,
                    searchKey
                )
                // Sends the complete streamed answer text as the tracking payload.
                scope.launch { trackGenAi(params) }

                logger.i { "GenAI track request made." }
            } else {
                logger.i {
                    "GenAI track request not made. " +
                        "searchId: $searchId, searchKey: $searchKey"
                }
            }

            // Loads related content only if query, searchId and searchKey are all non-null.
            searchParams
                ?.query
                ?.let { query ->
                    searchParams
                        ?.searchId
                        ?.let { searchId ->
                            searchParams
                                ?.searchKey
                                ?.let { searchKey ->
                                    scope.launch { loadRelatedContent(searchKey, query, searchId) }
                                }
                        }
                }
        }
    }

    /**
     * Queries that are empty or only whitespace are ignored.
     */
    fun submitRequest(request: SearchRequest) {
        if (request.query.isBlank())
            return

        scope.launch { loadSearchResults(request) }
    }

    /**
     * Needs a searchId. A present answer card takes precedence; otherwise the AI answer is rated
     * only if answer text exists, else nothing is sent. The rating type's enum name is sent
     * lowercased.
     */
    fun rateAnswerCard(rating: ContentRating) {
        searchParams?.searchId?.let { searchId ->
            val params = ContentRatingParams(
                metadata = ContentRatingParams.Metadata("mobile", "Search Results Page"),
                rating   = ContentRatingParams.Rating(
                    comments    = rating.comments,
                    reasons     = rating.reasons.map { ContentRatingParams.Rating.Reason(it) },
                    rating      = rating.type.name.lowercase()
                )
            )

            _answerCard.value?.let {
                // Rate content card
                scope.launch { rateContentCard(searchId, params) }
                logger.i { "Answer card rated. Rating: $rating" }
            } ?: query.value.let {
                if (it.isNotEmpty()) {
                    // Rate AI answer card
                    scope.launch { rateAiAnswer(searchId, params) }
                    logger.i { "AI answer card rated. Rating: $rating" }
                }
            }
        }
    }

    fun refreshState() {
        pendingRequest?.let {
            // Cleared before resubmitting so a second refresh does not send the same request
            // again.
            pendingRequest = null
            submitRequest(it)
        }

        logger.i { "Refreshing state." }
    }

    fun clearOldResults() {
        // Cancelling first stops coroutines launched from the old scope, so they cannot write
        // results into the state being reset.
        scope.cancel()
        scope = createScope()

        (cache.c as LinkedHashMap<*, *>).clear()

        pendingRequest = null
        searchParams = null

        _query.value = ""
        _ratingInProgress.value = false
        _answerCard.value = null
        _answerCardLoadComplete.value = false
        _availableContentTypes.value = listOf()
        _isFetching.value = false
        _isQuestion.value = null
        _isSearching.value = false
        _loading.value = null
        _streamEnded.value = false
        _relatedItems.value = listOf()
        _citations.value = listOf()
        _answerStatus.value = AnswerStatus.Loading

        logger.i { "Old results cleared." }
    }

}
