/*
 * Renders the search screen. A stateful entry collects flows from the search view model and its
 * search service into Compose state. It passes that state, with callbacks that drive the view
 * model, to a stateless overload that chooses what to draw. Almost every branch depends on a saved
 * focus flag for the search bar: while the bar is focused the screen shows suggestions or recent
 * searches. Once focus leaves, it shows filters, a loading skeleton, results, a no-results view or
 * an error view. Searches start through onSearch from the keyboard action, a suggestion chip or a
 * recent-search entry, and chips and recent entries also clear focus so that results can appear.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ui.Components.ChSnackbar
import com.mitevel.mitevel.ui.Components.LoadingView
import com.mitevel.mitevel.ui.Components.SearchBarField
import com.mitevel.mitevel.ui.common.FiltersView
import com.mitevel.mitevel.ui.common.NoResultsFoundView
import com.mitevel.mitevel.ui.common.SearchErrorView
import com.mitevel.mitevel.ui.common.SearchResultView
import com.mitevel.mitevel.ui.common.SuggestionsView
import com.mitevel.mitevel.ui.state.Keyboard
import com.mitevel.mitevel.ui.state.keyboardAsState
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.gray70
import com.mitevel.mitevel.ui.theme.primaryBlue10
import com.mitevel.falcon.search.AnswerCard
import com.mitevel.falcon.search.SearchRequest
import com.mitevel.falcon.search.SearchSuggestion
import com.mitevel.mitevel.ui.Components.QuestionSubmissionLegalDisclaimer

/**
 * Stateful entry point. It turns each view-model and service flow into State with collectAsState,
 * using false or an empty list as the start value where the flow needs one. It then maps user
 * actions onto view-model calls and forwards everything to the stateless SearchScreen below. The
 * callbacks decide the order of view-model calls, so changes to search behaviour usually belong
 * here rather than in the layout code.
 */
@Composable
fun SearchScreen(
    searchViewModel: SearchViewModel = viewModel(),
    abTestViewModel: ABTestViewModel = viewModel(),
    loginCallback: () -> Unit,
    premierCallback: () -> Unit,
    onCameraIconClicked: () -> Unit
) {
    val suggestions by searchViewModel.searchService.suggestions.collectAsState()
    val recentSearches by searchViewModel.searchService.recentSearches.collectAsState()
    val isLoading by searchViewModel.isLoading.collectAsState(false)
    val errorGettingResults by searchViewModel.searchService.errorGettingResults.collectAsState()
    val results by searchViewModel.results.collectAsState(arrayListOf())
    val requestInProgress by searchViewModel.searchService.requestInProgress.collectAsState()
    val answerCard by searchViewModel.searchService.answerCard.collectAsState()
    val aiAnswerExplanation by searchViewModel.searchService.aiAnswerExplanation.collectAsState()
    val sourceDocs by searchViewModel.searchService.aiAnswerDocumentCitations.collectAsState()
    val answerCardUnlockInProgress by searchViewModel.answerCardUnlockInProgress.collectAsState(false)
    val query by searchViewModel.searchQuery.collectAsState()
    val premierSearch by searchViewModel.searchService.isQuestion.collectAsState()
    val availableContentTypes by searchViewModel.searchService.availableContentTypes.collectAsState()
    val selectedFilter by searchViewModel.searchTypeFlow.collectAsState()
    val userInfo by searchViewModel.userInfo.collectAsState()
    val course by searchViewModel.selectedSchoolState.collectAsState()
    val showFeedbackMessage by searchViewModel.showFeedbackMessage.collectAsState()
    // The derived states read the collected State objects inside their lambdas, so they keep
    // following later emissions even though remember has no keys.
    val answerCardBeingUnlockedState =
        remember { derivedStateOf { answerCardUnlockInProgress } }
    val isLoadingState =
        remember { derivedStateOf { isLoading } }
    // Per-query guard for the answer-card view analytics event. Plain remember means it resets to
    // false if the screen leaves composition. Both onSearch and onBackButton set it back to false
    // so that the next query can report once.
    var answerCardViewedForQuery by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time this screen enters composition and refreshes the
    // user info whose flow is collected above.
    LaunchedEffect(Unit) {
        searchViewModel.refreshUserInfo()
    }


    // In onSearch the filter is reset to All and the course and school filter is cleared before
    // the query is set and beginSearch runs, so a new text search is never scoped by the previous
    // filter. If no local bucket exists for the named A/B test, the user is placed into one on the
    // A/B view model's own scope, so that work does not block the click. onBackButton clears the
    // query and calls the service to stop its jobs and clear results, which returns the screen to
    // its idle state.
    SearchScreen(
        query = query,
        suggestions = suggestions,
        onQueryChange = { searchViewModel.setQuery(query = it) },
        onClearText = { searchViewModel.setQuery(query = "") },
        onBackButton = {
            searchViewModel.setQuery(query = "")
            searchViewModel.searchService.stopJobsAndClearResults()
            answerCardViewedForQuery = false
        },
        onSearch = {
            searchViewModel.searchTypeFlow.value = SearchRequest.ContentType.All
            searchViewModel.clearCourseAndSchoolFilter()
            searchViewModel.setQuery(query = it)
            searchViewModel.beginSearch()
            searchViewModel.trackSearchAnalytics("Text")
            answerCardViewedForQuery = false
            val currentABTest = abTestViewModel.fetchLocalBucketInfoSynchronously("aica_v1_android_test")
            if (currentABTest == null) {
                //assign user to a bucket
                abTestViewModel.viewModelScope.launch { abTestViewModel.placeUserIntoTestUseCase("aica_v1_android_test") }
            }

        },
        loadMoreIfNecessary = { searchViewModel.searchService.loadMoreResultsIfNecessary(it) },
        onCameraIconClicked = onCameraIconClicked,
        isLoading = isLoadingState.value,
        errorGettingResults = errorGettingResults,
        recentSearches = recentSearches,
        results = results,
        requestInProgress = requestInProgress,
        answerCard = answerCard,
        aiAnswerExplanation = aiAnswerExplanation,
        aiAnswerDocumentCitations = sourceDocs,
        answerCardUnlockInProgress = answerCardBeingUnlockedState.value,
        isQuestion = premierSearch,
        showFeedbackMessage = showFeedbackMessage,
        onFeedbackDismissed = { searchViewModel.setShowFeedbackMessage(false) },
        filters = availableContentTypes,
        onFilterSelected = {
            searchViewModel.searchTypeFlow.value = it
            searchViewModel.trackOnFilterSelected(it)

            if (it == SearchRequest.ContentType.All) {
                // Choosing All also drops any course or school restriction. Other filters keep it,
                // and the search is rerun with the new content type either way.
                searchViewModel.clearCourseAndSchoolFilter()
            }
            searchViewModel.beginSearch()
        },
        selectedContentType = selectedFilter,
        selectedSchoolName = course?.name,
        userInfo = userInfo ?: UserInfo(),
        loginCallback = loginCallback,
        premierCallback = premierCallback,
        onUnlockAnswerCard = {
            searchViewModel.unlockAnswerCard()
        },
        onAnswerCardViewed = { answerType, query ->
            //prevent multiple answer card view events per query
            if (!answerCardViewedForQuery) {
                // Only the first view callback after a search is reported; later callbacks for the
                // same query are ignored until onSearch or onBackButton resets the flag.
                searchViewModel.trackAnswerCardViewed(answerType, query)
                answerCardViewedForQuery = true
            }
        }
    )
}

/**
 * Stateless overload that decides the layout purely from its arguments plus a local focus flag.
 * Previews call it directly with fixed data. Most parameters have defaults, so callers only supply
 * the query, the lists, the loading and error flags, the answer card and isQuestion.
 */
@Composable
fun SearchScreen(
    query: String,
    suggestions: List<SearchSuggestion>,
    onQueryChange: (String) -> Unit,
    onClearText: () -> Unit,
    onBackButton: () -> Unit = {},
    onSearch: (String) -> Unit,
    loadMoreIfNecessary: (position: Int) -> Unit,
    onCameraIconClicked: () -> Unit = {},
    isLoading: Boolean,
    errorGettingResults: Boolean,
    recentSearches: List<String>,
    results: List<SearchResult>,
    requestInProgress: Boolean,
    answerCard: AnswerCard?,
    aiAnswerExplanation: String = "",
    aiAnswerDocumentCitations: List<AnswerCard.SourceDocument> = listOf(),
    answerCardUnlockInProgress: Boolean = false,
    isQuestion: Boolean?,
    showFeedbackMessage: Boolean = false,
    onFeedbackDismissed: () -> Unit = {},
    filters: List<SearchRequest.ContentType>,
    onFilterSelected: (contentType: SearchRequest.ContentType) -> Unit = {},
    selectedContentType: SearchRequest.ContentType = SearchRequest.ContentType.All,
    selectedSchoolName: String? = null,
    userInfo: UserInfo = UserInfo(),
    loginCallback: () -> Unit = {},
    premierCallback: () -> Unit = {},
    onUnlockAnswerCard: () -> Unit = {},
    onAnswerCardViewed: (answerCardEnabled: String, query: String?) -> Unit = { _, _ -> }
) {
    val localFocusManager = LocalFocusManager.current
    // Starts as true and survives configuration changes. The bar therefore counts as focused on
    // first display, which means suggestions or recent searches show before any results.
    val hasFocus = rememberSaveable { mutableStateOf(true) }
    // Shared with FiltersView, so the horizontal position of the filter row is kept across
    // recompositions.
    val paddingScroll = rememberScrollState(0)
    val context = LocalContext.current
    val keyboardState by keyboardAsState()

    // The nav bar is hidden while the keyboard is open and shown otherwise. This only happens when
    // the host activity is CameraFirstMainActivity; any other host is left untouched. It runs on
    // every recomposition, including each keyboard state change.
    val activity = context.findActivity()
    val cameraMainActivity = activity as? CameraFirstMainActivity
    if (keyboardState == Keyboard.OPEN) {
        cameraMainActivity?.hideNavBar()
    } else {
        cameraMainActivity?.showNavBar()
    }

    // Bottom-centre alignment lets the feedback snackbar sit over the bottom of the content
    // column.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The inner Box lets the legal disclaimer overlay the bottom edge of the search bar
            // and suggestions area.
            Box {
                SearchWithSuggestionsView(
                    query = query,
                    suggestions = suggestions,
                    onQueryChange = onQueryChange,
                    onClearText = onClearText,
                    onBackButton = onBackButton,
                    onSearch = onSearch,
                    onCameraIconClicked = onCameraIconClicked,
                    results = results,
                    hasFocus = hasFocus.value,
                    onFocusChanged = { hasFocus.value = it.hasFocus },
                    manager = localFocusManager
                )
                // isQuestion is nullable; null counts the same as false here, so the disclaimer
                // needs a definite true plus focus and at least one suggestion.
                if (hasFocus.value && suggestions.isNotEmpty() && isQuestion == true) {
                    QuestionSubmissionLegalDisclaimer(
                        Modifier
                            .background(primaryBlue10)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                    )
                }
            }

            // Column is inline, so this return leaves SearchScreen itself. While the error view
            // shows, nothing after it is drawn, the feedback snackbar included. With focus on the
            // bar, the error is ignored and the normal branches run.
            if (errorGettingResults && !hasFocus.value) {
                SearchErrorView()
                return
            }

            // The skeleton shows for an explicit load, or for a request whose first page has not
            // arrived. For example, with requestInProgress true and 10 results already present
            // this is false, so results stay visible and SearchResultView shows its load-more
            // state instead.
            val isLoadingSuggestions =
                isLoading || (requestInProgress && results.isEmpty())

            // A non-null answer card counts as a result, so "no results" needs an empty list, no
            // card and the bar not focused.
            val showNoResultsFound =
                results.isEmpty() && !hasFocus.value && answerCard == null

            // Filters appear only after focus leaves the bar, and only if the service reported at
            // least one content type.
            val showFilters = filters.isNotEmpty() && !hasFocus.value
            if (showFilters) {
                Spacer(modifier = Modifier.height(16.dp))
                FiltersView(
                    filters = filters,
                    onFilterSelected = onFilterSelected,
                    selectedContentType = selectedContentType,
                    schoolName = selectedSchoolName,
                    scrollState = paddingScroll
                )
            }

            if (isLoadingSuggestions) {
                SearchLoadingView()
            } else {
                // This is true for a card alone, results alone, or both, but never while the bar
                // is focused.
                val showSearchResults =
                    (answerCard != null || results.isNotEmpty()) && !hasFocus.value

                when {
                    // && binds tighter than ||, and the branches are tried in order. Recent
                    // searches win when the bar is focused with no suggestions, or when it is
                    // unfocused with an empty query and no results, even if an answer card exists.
                    // When the bar is focused with suggestions, none of the three branches match,
                    // because the suggestions themselves are drawn by SearchWithSuggestionsView.
                    // For example, unfocused with query "x", no results and no card falls through
                    // to the no-results view.
                    hasFocus.value && suggestions.isEmpty() || !hasFocus.value && query.isEmpty() && results.isEmpty() -> {
                        RecentSearches(
                            recentSearches = recentSearches,
                            onSearch = {
                                localFocusManager.clearFocus()
                                onSearch(it)
                            }
                        )
                    }
                    showSearchResults -> {
                        // isLoadingMoreItems reuses requestInProgress. It only reaches this view
                        // when results are already present, because an empty list with a request
                        // in flight took the skeleton branch above.
                        SearchResultView(
                            results = results,
                            loadMoreIfNecessary = loadMoreIfNecessary,
                            isLoadingMoreItems = requestInProgress,
                            answerCard = answerCard,
                            aiAnswerOrExplanation = aiAnswerExplanation,
                            documentCitations = aiAnswerDocumentCitations,
                            query = query,
                            answerCardUnlockInProgress = answerCardUnlockInProgress,
                            selectedContentType = selectedContentType,
                            userInfo = userInfo,
                            loginCallback = loginCallback,
                            premierCallback = premierCallback,
                            unlockCallback = onUnlockAnswerCard,
                            answerCardViewedCallback = onAnswerCardViewed
                        )
                    }
                    showNoResultsFound -> {
                        NoResultsFoundView()
                    }
                }
            }
        }

        // The snackbar hides itself after 2000 ms and reports through onFeedbackDismissed, which
        // the stateful entry uses to set the view model's flag back to false.
        if (showFeedbackMessage) {
            ChSnackbar(
                modifier = Modifier.padding(bottom = 24.dp),
                painter = painterResource(R.drawable.ic_chi_check_circle),
                text = stringResource(R.string.thank_you_feedback),
                duration = 2000L,
                onHidden = onFeedbackDismissed
            )
        }
    }
}

/**
 * Search bar plus the suggestion list under it. It owns no state of its own beyond the focus
 * requester and reports focus changes upward through onFocusChanged. The icons change with the
 * query, focus and results so that the bar doubles as back and clear control.
 */
@Composable
private fun SearchWithSuggestionsView(
    query: String,
    suggestions: List<SearchSuggestion>,
    onQueryChange: ((String) -> Unit),
    onClearText: () -> Unit,
    onBackButton: () -> Unit,
    onSearch: ((String) -> Unit),
    onCameraIconClicked: () -> Unit,
    results: List<SearchResult>,
    hasFocus: Boolean,
    onFocusChanged: (focusState: FocusState) -> Unit,
    manager: FocusManager = LocalFocusManager.current
) {
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val placeholder = stringResource(R.string.find_study_resources)
        // The keyboard action searches with the query from the last recomposition and does not
        // clear focus itself.
        SearchBarField(
            value = query,
            onValueChange = {
                onQueryChange(it)
            },
            onDone = {
                onSearch(query)
            },
            placeholderText = placeholder,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(onFocusChanged),
            leadingIcon = {
                if ((hasFocus && suggestions.isEmpty() || hasFocus.not() && query.isEmpty()) && results.isEmpty()) {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_search_magnifier),
                        contentDescription = "icon search",
                        tint = gray70
                    )
                } else {
                    Icon(
                        modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                // Focus is cleared before onBackButton, so the screen leaves the
                                // focused layout as well as resetting the query.
                                manager.clearFocus()
                                onBackButton()
                            },
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "icon back",
                        tint = gray70
                    )
                }
            },
            trailingIcon = {
                if (query.isEmpty()) {
                    // With an empty query, the camera shortcut appears only if there are no
                    // results. With text present, the clear control appears only while focused, so
                    // an unfocused bar showing results has no trailing icon.
                    if (results.isEmpty()) {
                        Icon(
                            modifier = Modifier
                                .size(20.dp)
                                .clickable {
                                    onCameraIconClicked()
                                },
                            painter = painterResource(id = R.drawable.ic_camera),
                            contentDescription = "icon open camera",
                            tint = Color.Black
                        )
                    }
                } else {
                    if (hasFocus) {
                        Icon(
                            modifier = Modifier
                                .size(20.dp)
                                .clickable { onClearText() },
                            painter = painterResource(id = R.drawable.ic_clear_text),
                            contentDescription = "icon clear text",
                            tint = gray50
                        )
                    }
                }
            }
        )


        if (suggestions.isNotEmpty() && hasFocus) {
            Spacer(modifier = Modifier.height(24.dp))
            // Suggestions are only listed while the bar is focused. A chip's highlight text is
            // stripped of HTML by CHTextUtils.clearHtml before it becomes the query. Focus is
            // cleared after the search so the layout moves to filters and results.
            SuggestionsView(
                suggestions = suggestions,
                onItemClick = { chip ->
                    val cleanedDirtyQueryFromChip: String = CHTextUtils.clearHtml(chip.highlight)
                    onSearch(cleanedDirtyQueryFromChip)
                    manager.clearFocus()
                }
            )
        }
    }
}

/**
 * Full-size centred placeholder with the magnifier image and the no_search string, shown when
 * there are no recent searches.
 */
@Composable
fun NoRecentSearchesView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painter = painterResource(R.drawable.ic_search_magnifier),
            contentDescription = "No search",
            modifier = Modifier.size(76.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        val searchPlaceholder = stringResource(R.string.no_search)
        Text(
            text = searchPlaceholder,
            color = gray50,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Static skeleton of seven bars. The end padding on the 24 dp bars shortens them to different
 * widths so they read as text lines, and the taller bars stand in for result cards.
 */
@Composable
private fun SearchLoadingView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .padding(end = 203.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .padding(end = 73.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(288.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .padding(end = 186.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(240.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(240.dp))
        Spacer(modifier = Modifier.height(16.dp))
        LoadingView(modifier = Modifier
            .fillMaxWidth()
            .height(240.dp))
    }
}

/**
 * Title and lazily built list of earlier queries. An empty list falls back to NoRecentSearchesView
 * instead of an empty title. topPadding is a plain Int turned into dp, so callers pass a number,
 * not a Dp.
 */
@Composable
fun RecentSearches(
    topPadding: Int = 24,
    cardTitle: String = stringResource(R.string.recent_searches_title),
    recentSearches: List<String>,
    onSearch: (String) -> Unit
) {

    if (recentSearches.isEmpty()) {
        NoRecentSearchesView()
    } else {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = topPadding.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = cardTitle,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each entry passes its own text unchanged to onSearch; SearchScreen's wrapper
                // clears focus first.
                items(recentSearches) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .clickable {
                                onSearch(it)
                            }
                    )
                }
            }
        }
    }
}

/**
 * Shows the empty recent-searches placeholder on its own.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun NoRecentSearchesPreview() {
    MiteVelAppTheme {
        NoRecentSearchesView()
    }
}

/**
 * Focus starts true and suggestions are empty, but requestInProgress is true with no results. The
 * loading check runs before the when branches, so this renders the skeleton, and the filters stay
 * hidden.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 600)
@Composable
fun NoResultsScreenPreview() {
    MiteVelAppTheme {
        SearchScreen(
            query = "",
            onQueryChange = { },
            onSearch = { },
            loadMoreIfNecessary = { },
            isLoading = false,
            errorGettingResults = false,
            suggestions = ArrayList(),
            recentSearches = listOf(),
            results = ArrayList(),
            requestInProgress = true,
            answerCard = null,
            onBackButton = { },
            onClearText = { },
            isQuestion = false,
            filters = listOf(
                SearchRequest.ContentType.All,
                SearchRequest.ContentType.Notes,
                SearchRequest.ContentType.Questions
            )
        )
    }
}

/**
 * Focus starts true with no suggestions, so the recents branch runs and lists all five queries.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 600)
@Composable
fun RecentSearchScreenPreview() {
    MiteVelAppTheme {
        SearchScreen(
            query = "",
            onQueryChange = { },
            onSearch = { },
            loadMoreIfNecessary = { },
            isLoading = false,
            errorGettingResults = false,
            suggestions = ArrayList(),
            recentSearches =  listOf("Physics", "Chemistry", "Biology", "Math", "Philosophy"),
            results = ArrayList(),
            requestInProgress = false,
            answerCard = null,
            onBackButton = { },
            onClearText = { },
            isQuestion = false,
            filters = listOf(
                SearchRequest.ContentType.All,
                SearchRequest.ContentType.Notes,
                SearchRequest.ContentType.Questions
            )
        )
    }
}

/**
 * isLoading true sends it straight to the skeleton; the filters are hidden because the bar starts
 * focused.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 600)
@Composable
fun LoadingSearchScreenPreview() {
    MiteVelAppTheme {
        SearchScreen(
            query = "",
            onQueryChange = { },
            onSearch = { },
            loadMoreIfNecessary = { },
            isLoading = true,
            errorGettingResults = false,
            suggestions = ArrayList(),
            recentSearches = listOf(),
            results = listOf(),
            requestInProgress = false,
            answerCard = null,
            onBackButton = { },
            onClearText = { },
            isQuestion = false,
            filters = listOf(
                SearchRequest.ContentType.All,
                SearchRequest.ContentType.Notes,
                SearchRequest.ContentType.Questions
            )
        )
    }
}

/**
 * The bar starts focused with no suggestions, so the recents branch runs with an empty list and
 * shows the no-recent placeholder. The mock results appear only once focus leaves the bar.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 600)
@Composable
fun SearchScreenPreview() {
    MiteVelAppTheme {
        SearchScreen(
            query = "Virtues of Silence",
            onQueryChange = { },
            onSearch = { },
            loadMoreIfNecessary = { },
            isLoading = false,
            errorGettingResults = false,
            suggestions = ArrayList(),
            recentSearches = listOf(),
            results = MockData.mockSearchResults(),
            requestInProgress = false,
            answerCard = null,
            onBackButton = { },
            onClearText = { },
            isQuestion = false,
            filters = listOf(
                SearchRequest.ContentType.All,
                SearchRequest.ContentType.Notes,
                SearchRequest.ContentType.Questions
            )
        )
    }
}

/**
 * errorGettingResults is true, but the bar starts focused, so the error view is skipped. The empty
 * recents list then shows the no-recent placeholder until focus leaves.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 600)
@Composable
fun ErrorSearchScreenPreview() {
    MiteVelAppTheme {
        SearchScreen(
            query = "",
            onQueryChange = { },
            onSearch = { },
            loadMoreIfNecessary = { },
            isLoading = false,
            errorGettingResults = true,
            suggestions = ArrayList(),
            recentSearches = listOf(),
            results = ArrayList(),
            requestInProgress = false,
            answerCard = null,
            onBackButton = { },
            onClearText = { },
            isQuestion = false,
            filters = listOf(
                SearchRequest.ContentType.All,
                SearchRequest.ContentType.Notes,
                SearchRequest.ContentType.Questions
            )
        )
    }
}
