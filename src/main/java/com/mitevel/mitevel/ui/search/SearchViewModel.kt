package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.aica.model.AICAResponseType
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase
import com.mitevel.mitevel.UseCase.Document.UnlockDocumentUseCase
import com.mitevel.mitevel.UseCase.User.GetRecentSearchesUseCase
import com.mitevel.mitevel.UseCase.User.SaveRecentSearchUseCase
import com.mitevel.mitevel.UseCase.User.SaveRecentSearchLambda
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.UseCase.User.DeleteRecentSearchesUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase
import com.mitevel.mitevel.ViewModels.course.CourseFlowCollector
import com.mitevel.falcon.autocomplete.AutocompleteViewModel
import com.mitevel.falcon.autocomplete.CourseSuggestion
import com.mitevel.falcon.aica.AICAService
import com.mitevel.falcon.search.SearchRequest.ContentType
import com.mitevel.falcon.search.SearchRequest
import com.mitevel.falcon.search.SearchService
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.falcon.autocomplete.AutocompleteService

/**
 * Holds the search screen's query, filter and chat state. Plain vars keep the values last
 * submitted, and the matching flows hold what the UI has selected. submitSearch compares the two
 * sets to skip repeat searches.
 */
class SearchViewModel(
    private val userInformationUseCase: GetUserInformationUseCase,
    val unlockQuestionUseCase: UnlockQuestionUseCase,
    val unlockDocumentUseCase: UnlockDocumentUseCase,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    private val deleteRecentSearchesUseCase: DeleteRecentSearchesUseCase,
    val clearUnusedImageFilesUseCase: ClearUnusedImageFilesUseCase,
) : ViewModel() {

    var searchText = ""

    /* Search Properties */
    private val aiRepo = SearchService

    val searchService = SearchService

    internal val autocomplete = AutocompleteViewModel()

    // the chat controller runs in a child job of the view model scope
    val aicaRepository = AICAService(Job(viewModelScope.coroutineContext[Job]))
    var chatThreadId: Long? = null
    var needsUserInfoRefresh: Boolean = false

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading
    var sendJob: Job? = null
    private var answerJob: Job? = null
    /* the AICA screen's search results and chat observers, and where the screen was opened from */
    var searchJob: Job? = null
    var chatJob: Job? = null
    var origin = ""
    /* set when the question text was written by AI */
    var isTitleGeneratedByAI = false
    var isSearchActive = false

    /* follow up input UI state */
    private val _isFollowUpLoading = MutableStateFlow(false)
    val isFollowUpLoading = _isFollowUpLoading

    val searchProgress = combine(aiRepo.requestInProgress, aiRepo.results) { isSearching, results ->
        Pair(isSearching, results)
    }

    private val courseFlow = CourseFlowCollector(aiRepo.results, 1)

    /* the service's results as the app's search result models */
    val results = SearchResultMappingFlow(aiRepo.results)

    var currentQuery = ""

    /* search value variables to submit to server*/
    val searchQuery: StateFlow<String> get() = _searchQuery
    /**
     * Must stay above lastSearchedQuery. Property initializers run top to bottom, so reading
     * _searchQuery before it is assigned would fail at construction.
     */
    private val _searchQuery = MutableStateFlow<String>("")
    var lastSearchedQuery = _searchQuery.value

    fun setQuery(query: String) {
        _searchQuery.value = query
    }

    private val _autocompleteQuery = MutableStateFlow("")
    val autocompleteQuery = _autocompleteQuery

    private val _filterQuery = MutableStateFlow("")
    val filterQuery = _filterQuery

    /* search value variables to submit to server */
    var searchType: ContentType = ContentType.All

    /* filter selection */
    private val _searchType = MutableStateFlow<ContentType>(searchType)
    val searchTypeFlow = _searchType

    /* hold onto the selected school to submit to server in API call only */
    private val _selectedSchool = MutableStateFlow<SchoolSuggestionResult?>(null)
    val selectedSchoolState = _selectedSchool
    @set:JvmName("setLastSearchedSchool") var selectedSchool: SchoolSuggestionResult? = null

    /* hold onto the selected course suggestion to submit to server in API call only */
    private val _selectedSuggestion = MutableStateFlow<CourseSuggestion?>(null)
    val selectedSuggestionState = _selectedSuggestion
    var selectedSuggestion: CourseSuggestion? = null

    /**
     * Read once at construction. Later changes only show up after refreshUserInfo.
     */
    private val _userInfo = MutableStateFlow(userInformationUseCase())
    val userInfo = _userInfo

    private val _isAnswerLoading = MutableStateFlow(false)
    /* true while the answer card's question is being unlocked */
    val answerCardUnlockInProgress: StateFlow<Boolean> = _isAnswerLoading
    val isAnswerLoading = _isAnswerLoading

    /* user's current messages populated in search (follow up) */
    private val _messages = MutableStateFlow(SnapshotStateList<AICAItem>())
    val messages = _messages
    var currentMessageIndex = 0

    /* when true, populated messages don't take the question as their title */
    var hasTitle = false

    private val _isGeneratingTitle = MutableStateFlow(false)
    val isGeneratingTitle = _isGeneratingTitle

    val responseState = MutableStateFlow<ChatThreadResult>(ChatThreadEmpty.empty)

    /* the AICA screen's section: mapSearchTypeFunction of the search state and the chat response */
    val uiState = combine(aiRepo.rootViewState, responseState, ::mapSearchTypeFunction)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SearchUiAction.clear)

    /* after a log-in from a locked answer card (isAnswerLoading): Unlock while unlocks remain, else Subscribe */
    val chatFlow = UnlockActionFlow(SearchFlowAdapter(combine(_isAnswerLoading, aiRepo.answerCard, userInfo, ActionToTrigger()::invoke), 0) as Flow<Triple<*, *, *>>, this)

    /* whether the chat's last question was a similar question; nothing in the app sets it yet */
    val chatUiState = ChatUiState()
    class ChatUiState { val isSimilarQuestion = MutableStateFlow(false) }

    /**
     * The responseState value is ignored. Combining with it re-emits the current answer status
     * whenever the chat response changes. Until the first emission, collectors see Idle.
     */
    val combinedState = combine(
        aiRepo.rootViewState,
        responseState
    ) { status, _ ->
        status
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
        initialValue = com.mitevel.falcon.search.RootViewState.Loading
    )

    private val resultsWithStatus = combine(aiRepo.results, aiRepo.answerCardLoadComplete) { results, streamEnded ->
        Pair(results, streamEnded)
    }

    /**
     * Emits only when the results or the searching flag actually change, and maps that to "show
     * results" while no search is running.
     */
    val resultsVisible = combine(aiRepo.results, aiRepo.requestInProgress) { results, isSearching ->
        Pair(results, isSearching)
    }.distinctUntilChanged().map { (_, isSearching) -> !isSearching }

    /**
     * A successful chat thread with a known id shows the answer card. Otherwise the results show
     * once searching stops, else null.
     */
    val screenState = combine(
        responseState, resultsWithStatus, aiRepo.answerCard, resultsVisible
    ) { response, results, answerCard, showResults ->
        if (response is ChatThreadSuccess && chatThreadId != null) answerCard
        else if (showResults) results.first else null
    }

    val resultsState = combine(resultsWithStatus, aiRepo.answerCard) { results, answerCard ->
        Pair(results, answerCard)
    }

    val filteredResults = combine(resultsState, courseFlow) { results, courses ->
        Pair(results, courses)
    }.distinctUntilChanged()

    /**
     * chatThreadId is a plain var read at emission time. Setting it alone does not re-emit; the
     * switch shows up on the next upstream change.
     */
    val answerState = combine(resultsState, aicaRepository.aicaMessageReceivedStateFlow) { results, aicaState ->
        if (chatThreadId != null) aicaState else results.second
    }

    /**
     * Null while an answer loads or the stream is still open, which maps to false.
     * needsUserInfoRefresh is read only when an emission happens.
     */
    val unlockState = combine(_isAnswerLoading, aiRepo.answerCardLoadComplete, userInfo) { isAnswerLoading, streamEnded, user ->
        if (isAnswerLoading || !streamEnded) null else user
    }.distinctUntilChanged()
        .map { user -> user != null }
        .map { hasUser -> hasUser && !needsUserInfoRefresh }

    /* is search active */
    private val _isSearchActive = MutableStateFlow(false)

    /**
     * The flow value and the isSearchActive var must both be true, and the stream must still be
     * open.
     */
    val searchActiveState = combine(_isSearchActive, aiRepo.answerCardLoadComplete) { active, streamEnded ->
        active && !streamEnded && isSearchActive
    }

    /* the thank-you line under a rated answer card */
    private val _showFeedbackMessage = MutableStateFlow(false)
    val showFeedbackMessage: StateFlow<Boolean> = _showFeedbackMessage

    val showCopyToClipboard = MutableStateFlow(false)

    fun setCopyToClipboardMessage(show: Boolean) {
        showCopyToClipboard.value = show
    }

    internal val _showLimitBanner = MutableStateFlow(false)
    val showLimitBanner: StateFlow<Boolean> = _showLimitBanner

    // Set when a message is added; the chat screen scrolls to currentMessageIndex once, then resets it.
    private val _shouldScrollToIndexInProgress = MutableStateFlow(false)
    val shouldScrollToIndexInProgress: StateFlow<Boolean> = _shouldScrollToIndexInProgress

    fun resetScrollPreference() {
        _shouldScrollToIndexInProgress.value = false
    }

    // False while an answer is loading or streaming.
    val streamingComplete = aicaRepository.aicaMessageReceivedStateFlow.map {
        it !is AICAService.AICAUIState.Loading && it !is AICAService.AICAUIState.AICAStreamStarted
    }

    fun setShowFeedbackMessage(show: Boolean) {
        _showFeedbackMessage.value = show
    }

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting = _isSubmitting

    /* school and course autocomplete of the filter sheet; the queries feed the service (init) */
    val autocompleteService = AutocompleteService()
    private val _schoolQuery = MutableStateFlow("")
    val schoolQuery: StateFlow<String> = _schoolQuery
    private val _courseQuery = MutableStateFlow("")
    val courseQuery: StateFlow<String> = _courseQuery

    fun setSchoolQuery(query: String) {
        _schoolQuery.value = query
    }

    fun setCourseQuery(query: String) {
        _courseQuery.value = query
    }

    fun setSelectedSchool(school: SchoolSuggestionResult?) {
        _selectedSchool.value = school
    }

    fun setSelectedCourse(course: CourseSuggestion?) {
        _selectedSuggestion.value = course
    }

    fun clearCourseAndSchoolFilter() {
        _selectedSchool.value = null
        _selectedSuggestion.value = null
    }

    /* searches the current query with the selected type, school and course */
    fun beginSearch() {
        aiRepo.beginSearch(
            SearchRequest(searchQuery.value, selectedSuggestionState.value?.id, searchTypeFlow.value, selectedSchoolState.value?.id)
        )
    }

    /* course suggestions */
    private val _suggestions = MutableStateFlow<List<CourseSuggestion>>(listOf())
    val suggestionsState = _suggestions

    /**
     * Needs a user, no submission in flight, and either an answer or a chat thread.
     */
    val canSubmit = combine(userInfo, answerState, isSubmitting) { user, answer, submitting ->
        user != null && !submitting && (answer != null || chatThreadId != null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /* user selected image attachment */
    var pendingAttachment: AICAAttachment? = null

    /**
     * Runs once per view model instance.
     */
    init {
        viewModelScope.launch {
            clearUnusedImageFilesUseCase()
        }
        viewModelScope.launch { QueryObserver(this@SearchViewModel).run() }
        viewModelScope.launch { SchoolQueryObserver(this@SearchViewModel).run() }
        viewModelScope.launch { CourseQueryObserver(this@SearchViewModel).run() }
    }

    /**
     * currentMessageIndex must be a valid index while the list is non-empty. Every item that is
     * not RelatedResults is cast to AICAMessageResult.
     */
    fun getCurrentMessageResult(): AICAMessageResult? = if (messages.value.isNotEmpty() && messages.value[currentMessageIndex].itemType != AICAItemType.RelatedResults) {
        messages.value[currentMessageIndex] as AICAMessageResult
    } else null

    /**
     * analyticsManager must be set before this is called. Ratings with no label are tracked as
     * "Unknown".
     */
    fun trackAnswerCardRated(rating: Int) {
        MyApplication.analyticsManager!!.logEventWithParam(
            "Search Answer Card Rated",
            "rating",
            AnalyticsConstants.RATING_VALUES[rating] ?: "Unknown"
        )
    }

    /* a chat message's rating; ratings with no label are tracked as "Unknown" */
    fun trackAICAMsgRated(rating: Int) {
        MyApplication.analyticsManager!!.logEventWithParam(
            AnalyticsConstants.EVENT_AICA_ANS_RATED,
            "rating",
            AnalyticsConstants.RATING_VALUES[rating] ?: "Unknown"
        )
    }

    /**
     * Sends the question to the chat thread: an index of a message already in the list (the
     * activity's first question) takes the answer there; -1 adds a new message for it. Without a
     * chat thread, nothing is added and only a log line is written.
     */
    fun askFollowUp(
        question: String,
        attachment: AICAAttachment?,
        messageIndex: Int = -1
    ) {
        chatThreadId?.let {
            sendJob = viewModelScope.launch {
                currentMessageIndex = messageIndex
                sendQuestionContinuation(attachment, messageIndex, question)
                _shouldScrollToIndexInProgress.value = true
            }
        } ?: run {
            println("Chat thread id unavailable while asking follow up")
        }
    }

    fun submitSearch(mode: String) {
        // only fire the search if the query or a filter changed since the last one.
        if (currentQuery == searchQuery.value && this.searchType == searchTypeFlow.value && selectedSchool == selectedSchoolState.value && selectedSuggestion == selectedSuggestionState.value) return
        // Saves the query as a recent search. Empty queries are skipped inside sendQuestion.
        sendQuestion(searchQuery.value, null, false)

        // submit the full search
        aiRepo.beginSearch(
            SearchRequest(
                searchQuery.value,
                selectedSuggestionState.value?.id,
                searchTypeFlow.value,
                selectedSchoolState.value?.id
            )
        )
        // track search action

        MyApplication.analyticsManager!!.logEvent("Search Action", mutableMapOf<String, String>().also {
            it["Search Mode"] = mode
        }
        )
        // update search state
        lastSearchedQuery = searchQuery.value
        // Snapshot what was just submitted, so the next identical call returns early.
        currentQuery = searchQuery.value
        this.searchType = searchTypeFlow.value
        selectedSchool = selectedSchoolState.value
        selectedSuggestion = selectedSuggestionState.value
    }

    /**
     * Clears the submitted snapshot, so the next submitSearch fires for any non-empty query.
     */
    private fun clearSearch() {
        _selectedSuggestion.value = null
        _selectedSchool.value = null
        _filterQuery.value = ""
        _autocompleteQuery.value = ""
        currentQuery = ""
        searchType = ContentType.All
        selectedSuggestion = null
        selectedSchool = null
    }

    /**
     * Only records the recent search. AI-generated titles and empty queries are not saved.
     */
    fun sendQuestion(query: String, path: String?, isTitleGeneratedByAI: Boolean) {
        viewModelScope.launch {
            if (!isTitleGeneratedByAI && query.isNotEmpty()) {
                SaveRecentSearchLambda(saveRecentSearchUseCase, RecentSearchObject(text = query, imagePath = path))()
            }
        }
    }

    fun trackSearchAnalytics(mode: String) {
        MyApplication.analyticsManager!!.logEvent(AnalyticsConstants.EVENT_SEARCH_ACTION, mapOf(AnalyticsConstants.PROP_SEARCH_MODE to mode))
    }

    fun trackOnFilterSelected(contentType: ContentType) {
        MyApplication.analyticsManager!!.logEventWithParam(AnalyticsConstants.EVENT_FILTER_PILL_TAPPED, "Filter", contentType.name)
    }

    fun trackAnswerCardViewed(answerType: String, query: String?) {
        MyApplication.analyticsManager!!.logEvent(AnalyticsConstants.EVENT_ANSWER_CARD_SEEN, mapOf("Answer Card Type" to answerType, AnalyticsConstants.PROP_SEARCH_TEXT to query))
    }

    /**
     * Unlocks the answer card's question with one of the user's unlocks, then reloads the card
     * and the user's unlock count.
     */
    fun unlockAnswerCard() {
        val answerCard = aiRepo.answerCard.value ?: return
        viewModelScope.launch {
            _isAnswerLoading.value = true
            if (unlockQuestionUseCase(answerCard.typeId) is Result.Success) {
                aiRepo.fetchOrRefreshAnswerCard(lastSearchedQuery)
                refreshUserInfo()
            }
            _isAnswerLoading.value = false
        }
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * The question becomes the title only while hasTitle is false. The message starts out waiting
     * for its answer.
     */
    fun populateMessages(text: String, attachment: AICAAttachment?): AICAMessageResult {
        return AICAMessageResult().apply {
            println("WFA is set to true in populate")
            isWaitingForAnswer.value = true
            if (!hasTitle) {
                title = text
            }
            questionText = text
            image.value = attachment
            responseType.value = AICAResponseType.ANSWER_CARD
            requestType = AICARequestType.FollowUp
        }
    }

    fun refreshUserInfo() {
        needsUserInfoRefresh = false
        _userInfo.value = userInformationUseCase()
    }

    /**
     * Cancels in-flight jobs before clearing messages, so no late result lands in the emptied
     * list.
     */
    fun resetChat() {
        clearSearch()
        aiRepo.stopJobsAndClearResults()
        sendJob?.cancel()
        answerJob?.cancel()
        searchJob?.cancel()
        chatJob?.cancel()
        _messages.value.clear()
        // reset the chat controller and give it a fresh scope
        aicaRepository.reset()
        aicaRepository.latestAICAMessage = null
        // Back to Empty, so screenState falls back to plain results.
        responseState.value = ChatThreadEmpty.empty
    }

    /* the answer card's unlock action: Unlock while the user has unlocks left, else Subscribe */
    sealed class Action {
        object Unlock : Action()
        object Subscribe : Action()
    }

    fun resetRecentSearches() {
        viewModelScope.launch {
            deleteRecentSearchesUseCase()
        }
    }

    /* no event without a chat thread; response types with no label are sent as "Unknown" */
    fun trackChatResponseReceived(responseType: Any, messageId: String) {
        chatThreadId?.let { chatId ->
            MyApplication.analyticsManager!!.logEvent(
                AnalyticsConstants.EVENT_AICA_CHAT_RESPONSE_RECEIVED,
                mutableMapOf("Chat Response Type" to (AnalyticsConstants.RESPONSE_TYPES[responseType] ?: "Unknown"), "Chat ID" to "$chatId", "Message ID" to messageId)
            )
        }
    }

    /**
     * Nothing is tracked without a chat thread. Request types with no label are sent as "Unknown".
     */
    fun trackResponsePillTapped(requestType: AICARequestType) {
        chatThreadId?.let { chatId ->
            requestType.let {
                MyApplication.analyticsManager!!.logEvent(
                    "AICA Response Pill Tapped",
                    mutableMapOf<String, String>().also { properties ->
                        properties["Chat ID"] = "$chatId"
                        properties["Text"] = AnalyticsConstants.PILL_TYPES[requestType] ?: "Unknown"
                    }
                )
            }
        }
    }
}
