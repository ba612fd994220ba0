/*
 * Shows search results in Compose. A stateful entry point gathers flows from a Hilt-provided
 * SearchViewModel and its searchService as Compose State, then passes plain values to a stateless
 * overload. That overload picks an error view, a no-results view, loading placeholders or a paged
 * result list. Once the list scrolls, a snapshotFlow on the shared LazyListState moves the large
 * header title into the top bar. Reaching the bottom of the list while no page is loading sends
 * the last item index to loadMoreIfNecessary, and choosing a filter writes the content type into
 * the model and starts a new search.
 */
package com.mitevel.mitevel.ui.aica

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Utils.reachedBottom
import com.mitevel.mitevel.ui.Components.LoadingView
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.common.FiltersView
import com.mitevel.mitevel.ui.common.NoResultsFoundView
import com.mitevel.mitevel.ui.common.SearchErrorView
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.MockData.mockSearchResults
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.aica.navigation.PopulateAICASearchResult
import com.mitevel.falcon.search.SearchRequest

/**
 * Stateful entry point that reads everything from the view model, so callers only choose the title
 * variant and supply the back action.
 */
@Composable
fun SearchResultsScreen(
    isSearchResults: Boolean = true,
    onBackButtonClick: () -> Unit = {},
) {
    val model: SearchViewModel = hiltViewModel()

    // The argument is the value used until the flow first emits, so the screen starts as not
    // loading.
    val isLoading = model.isLoading.collectAsState(false)
    val errorGettingResult = model.searchService.errorGettingResults.collectAsState()
    // Null means no response yet, which is kept apart from an empty list: the stateless overload
    // shows "no results found" only for an empty list.
    val searchResults = model.results.collectAsState(null)
    val isRequestInProgress = model.searchService.requestInProgress.collectAsState()
    val availableContentTypes = model.searchService.availableContentTypes.collectAsState()
    val selectedContentType = model.searchTypeFlow.collectAsState()
    val selectedSchool: State<SchoolSuggestionResult?> = model.selectedSchoolState.collectAsState()
    val title: String =
        when {
            isSearchResults -> {
                stringResource(R.string.search_results_title)
            }
            else -> {
                stringResource(R.string.related_results_title)
            }
        }
    // Reading .value here subscribes this composable, so a new query recomposes the screen and
    // updates the subtitle.
    val subtitle: String = model.searchQuery.collectAsState().value
    // Remembered per model so the same lambda instance is passed on every recomposition, and it is
    // rebuilt only if the model instance changes.
    val loadMoreIfNecessary =
        remember(model) {
             { itemIndex: Int -> model.searchService.loadMoreResultsIfNecessary(itemIndex) }
        }
    // Placeholders replace the screen only on a first load, while no results exist yet; loading a
    // later page keeps the current list visible.
    val showLoading =
        isLoading.value && searchResults.value == null
    // Steps run in order: the new type is stored before beginSearch so the search uses it, and for
    // All the course and school filters are cleared before the search starts.
    val onFilterSelected = remember(model) {
        { contentType: SearchRequest.ContentType ->
            model.searchTypeFlow.value = contentType
            model.trackOnFilterSelected(contentType)
            if (contentType == SearchRequest.ContentType.All) {
                // Selecting All also clears the course and school filters.
                model.clearCourseAndSchoolFilter()
            }
            model.beginSearch()
            // An explicit Unit makes the lambda return Unit whatever beginSearch returns, matching
            // the (ContentType) -> Unit parameter.
            Unit
        }
    }

    // Arguments are positional and must follow the stateless overload's parameter order. The
    // school is reduced to its name, or null when none is selected.
    SearchResultsScreen(
        title,
        subtitle,
        loadMoreIfNecessary,
        showLoading,
        errorGettingResult.value,
        searchResults.value,
        isRequestInProgress.value,
        availableContentTypes.value,
        onFilterSelected,
        selectedContentType.value,
        selectedSchool.value?.name,
        onBackButtonClick,
    )
}

/**
 * Stateless overload driven only by its parameters, which lets the previews below render each
 * state without a view model.
 */
@Composable
fun SearchResultsScreen(
    title: String,
    subtitle: String,
    loadMoreIfNecessary: (Int) -> Unit,
    showLoading: Boolean,
    showError: Boolean,
    results: List<SearchResult>?,
    isLoadingMoreItems: Boolean,
    filters: List<SearchRequest.ContentType>,
    onFilterSelected: (SearchRequest.ContentType) -> Unit = {},
    selectedContentType: SearchRequest.ContentType = SearchRequest.ContentType.All,
    selectedSchool: String? = null,
    backButtonClickCallback: () -> Unit = {},
) {

    // Remembered at screen level and passed to FiltersView, so the filter row's horizontal scroll
    // position survives while that view leaves composition, such as during an error.
    val scrollState = rememberScrollState()

    // && binds tighter than ||, so this is showLoading || (more loading and results empty). For
    // example, an empty list with a request in flight shows placeholders rather than "no results".
    val showLoading =
        showLoading || isLoadingMoreItems && results != null && results.isEmpty()

    // An empty list counts as "no results" only when no request is in progress. Null results never
    // show this view.
    val showNoResultsFound =
        results != null &&
                results.isEmpty() && !isLoadingMoreItems

    val isShowFilters = filters.isNotEmpty()

    val showSearchResult = !(results.isNullOrEmpty())

    // Created here, not inside SearchResultView, because the title-collapse effect below must
    // observe the same state the LazyColumn scrolls.
    val listState = rememberLazyListState()

    // True once the header title should be hidden and shown in the top bar instead.
    var isVisibleTitle = remember { mutableStateOf(false) }


    // Keyed on listState, so the collector starts once and restarts only if the state object
    // changes. snapshotFlow emits only when the pair differs from the last one.
    LaunchedEffect(listState) {
        snapshotFlow {
            val str = "offset = ${listState.firstVisibleItemScrollOffset}, index = ${listState.firstVisibleItemIndex}"
            println(str)
            // Index 0 with offset 30 gives true, index 0 with offset 10 gives false, and any index
            // above 0 gives true regardless of offset.
            return@snapshotFlow Pair(listState.firstVisibleItemScrollOffset, listState.firstVisibleItemIndex)
        }
            .collect( { (offset, index) ->
                isVisibleTitle.value = (index > 0 || offset > 24)
            } )
    }

    Scaffold(
        topBar =  @Composable {
            // Empty while the large header title is visible, so the title never appears in both
            // places at once.
            var newTitle = if(isVisibleTitle.value) title else ""

            WhiteCenterAlignedTopBarWithBackIcon(
                newTitle,
                backButtonClickCallback,
                false,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Error takes precedence over every other state, even when results exist, as the Error
            // preview shows.
            if (showError) {
                SearchErrorView()
            } else if (showNoResultsFound) {

               val  str = "Showing Search results : Are results empty " + results?.isEmpty()
                println(str)
                NoResultsFoundView()
            } else {
                // Visible exactly when the top bar title is blank, and animates as the scroll
                // threshold is crossed.
                AnimatedVisibility(visible = !isVisibleTitle.value) {
                    Text(
                        text = title,
                        modifier =
                        Modifier.padding(
                            horizontal = 24.dp,
                        ),
                        style =
                        MaterialTheme.typography.headlineLarge.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))
                // Shows the query, capped at three lines with an ellipsis.
                Text(
                    text = subtitle,
                    modifier =
                    Modifier.padding(
                        horizontal = 24.dp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.headlineSmall.copy(color = gray60),
                )
                // Filters appear only when the service reports at least one available content
                // type.
                if (isShowFilters) {
                    Spacer(modifier = Modifier.height(12.dp))
                    FiltersView(
                        filters,
                        onFilterSelected,
                        selectedContentType,
                        selectedSchool ,
                        scrollState = scrollState
                    )
                }

                // Placeholders take precedence over the list, so showLoading hides results even
                // when some are present.
                if(showLoading) {
                    SearchLoadingView();
                } else if(showSearchResult) {
                   println("We reached here to show the results")
                   // results is non-null here because showSearchResult requires a non-empty list.
                   SearchResultView(
                       results!!,
                       loadMoreIfNecessary,
                       isLoadingMoreItems,
                       listState
                   )
               } else {
                   // Reached when results are still null and no loading is shown, so nothing is
                   // drawn below the header.
                   println("We reached here for some reason!!")
               }
           }
       }
    }
}


/**
 * Fixed skeleton of 15 rows, each 76 dp tall with 16 dp between rows, independent of how many
 * results will arrive.
 */
@Composable
private fun SearchLoadingView() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = 24.dp,
            top = 24.dp,
            end = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(15) {
            LoadingView(
                modifier = Modifier.fillMaxWidth().height(76.dp)
            )
        }
    }
}
/**
 * Card click callbacks default to no-ops, and the caller passes none of them.
 */
@Composable
private fun SearchResultView(
    results: List<SearchResult>,
    loadMoreIfNecessary: (Int) -> Unit,
    isLoadingMoreItems: Boolean,
    state: LazyListState = rememberLazyListState(),
    onQuestionCardClicked: (QuestionSearchResult) -> Unit = {},
    onDocumentCardClicked: (DocumentSearchResult) -> Unit = {},
    onCourseCardClicked: (CourseSearchResult) -> Unit = {},
)  {

    // Emitted into the caller's Column, so it sits between the header or filters and the list.
    Spacer(modifier = Modifier.height(24.dp))

    // derivedStateOf recomposes readers only when the Boolean flips, not on every scroll frame.
    val reachedBottomState  =  remember { derivedStateOf {  state.reachedBottom() }  }

    val reachedBottom: Boolean = reachedBottomState.value

    // load more if scrolled to bottom
    LaunchedEffect(reachedBottom){
        // Runs each time reachedBottom changes. Because the guard excludes the loading footer, the
        // item count equals results.size, so 20 results pass index 19.
        if (reachedBottom && !isLoadingMoreItems) {
            loadMoreIfNecessary(state.layoutInfo.totalItemsCount -1)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(
            start = 24.dp,
            end = 24.dp
        ),
        state = state,
        contentPadding = PaddingValues(
            bottom = 48.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    ) {
        // Items are addressed by index with no keys, so each row is matched to its position in
        // results.
        items(
            count = results.size,
            itemContent = { itemIndex ->
                val result = results[itemIndex]
                PopulateAICASearchResult(result, onDocumentCardClicked, onCourseCardClicked, onQuestionCardClicked)
            },
        )
        // While the next page loads, a footer is appended after the results, adding one to the
        // total item count.
        if (isLoadingMoreItems) {
            item {
                LoadingMoreItemsView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 48.dp),
                )
            }
        }
    }

}

@Preview(uiMode = UI_MODE_NIGHT_YES, name = "DefaultPreviewDark")
@Preview(showBackground = true, name = "Results")
@Composable
fun SearchResultsScreenPreview_Results() {
    MiteVelAppTheme {
        SearchResultsScreen(title = "Results", subtitle = "query",
            loadMoreIfNecessary = {},
            showLoading = false,
            showError = false,
            results = mockSearchResults(),
            isLoadingMoreItems = false,
            filters = emptyList(),
            onFilterSelected = {})
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES, name = "DefaultPreviewDark")
@Preview(showBackground = true, name = "No Results")
@Composable
fun SearchResultsScreenPreview_Empty() {
    MiteVelAppTheme {
        SearchResultsScreen(title = "No Results", subtitle = "query",
            loadMoreIfNecessary = {},
            showLoading = false,
            showError = false,
            results = emptyList(),
            isLoadingMoreItems = false,
            filters = emptyList(),
            onFilterSelected = {})
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES, name = "DefaultPreviewDark")
@Preview(showBackground = true, name = "Loading")
@Composable
fun SearchResultsScreenPreview_Loading() {
    // showLoading is true, so placeholders are shown although mock results are supplied.
    MiteVelAppTheme {
        SearchResultsScreen(title = "Loading", subtitle = "initial query",
            loadMoreIfNecessary = {},
            showLoading = true,
            showError = false,
            results = mockSearchResults(),
            isLoadingMoreItems = true,
            filters = SearchRequest.ContentType.entries,
            onFilterSelected = {})
    }
}

@Preview(showBackground = true, name = "Error")
@Preview(uiMode = UI_MODE_NIGHT_YES, name = "Error")
@Composable
fun SearchResultsScreenPreview_Error() {
    // showError wins over the supplied results and filters, so only the error view renders.
    MiteVelAppTheme {
        SearchResultsScreen(title = "Error", subtitle = "supposed to go wrong",
            loadMoreIfNecessary = {},
            showLoading = false,
            showError = true,
            results = mockSearchResults(),
            isLoadingMoreItems = false,
            filters = SearchRequest.ContentType.entries,
            onFilterSelected = {})
    }
}
