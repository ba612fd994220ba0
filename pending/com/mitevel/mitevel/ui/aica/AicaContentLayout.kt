/*
 * Lays out the AI search screen body below the top inset. It shows a loading placeholder, a debug
 * results screen, or the normal view with the question label, title, optional filter row and a
 * content area. Every branch is picked from the flags passed in, so the caller owns the state.
 * isSearchBarHidden is the only mutable value read here, and it drives the question label's
 * visibility.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.Components.ButtonLabelContent
import com.mitevel.falcon.search.ContentType

@Composable
fun AicaContentLayout(
    paddingValues: PaddingValues,
    isLoading: Boolean,
    showDebugLog: Boolean,
    results: List<AiSearchResult>?,
    title: String,
    showFilters: Boolean,
    filters: List<FilterTypes>,
    onFilterSelected: (FilterTypes?) -> Unit,
    searchFilter: ContentType?,
    query: String,
    filterScrollState: ScrollState,
    showEmptyState: Boolean,
    showResults: Boolean,
    onResultClick: (AiSearchResult?) -> Unit,
    canLoadMore: Boolean,
    listState: LazyListState,
    isSearchBarHidden: MutableState<Boolean>,
    questionText: String
) {
    // Only the top inset of paddingValues is applied; the bottom and side values are not used
    // here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = paddingValues.calculateTopPadding())
    ) {
        // The first true flag wins: with isLoading and showDebugLog both true, only the
        // placeholder is drawn and the debug screen is skipped.
        when {
            isLoading -> SearchPlaceholder()

            showDebugLog -> {
                println("Showing Search results : Are results empty ${results?.isEmpty()}")
                SearchResultsScreen()
            }
            else -> {
                // Reading isSearchBarHidden.value here makes the label recompose and animate in or
                // out whenever the caller flips that state.
                AnimatedVisibility(visible = !isSearchBarHidden.value) {
                    ButtonLabelContent(questionText)
                }


                Spacer(Modifier.height(10.dp))
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = AicaTextColors.titleText
                    ),
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )

                if (showFilters) {
                    Spacer(Modifier.height(12.dp))

                    // The row can be given isLoading = false because this branch is only reached
                    // when the outer isLoading is false.
                    FilterRow(
                        FilterOptions = filters,
                        onFilterSelected = onFilterSelected,
                        selectedFilter = searchFilter,
                        question = query,
                        isLoading = false,
                        scrollState = filterScrollState
                    )
                }

                when {
                    // showEmptyState is tested before showResults, so when both are true the
                    // skeleton is drawn instead of the list.
                    showEmptyState -> {
                        LoadingSkeleton()
                    }

                    showResults -> {
                        println("We reached here to show the results")
                        // results is force-unwrapped, so callers must only set showResults while
                        // results is non-null, or this throws a NullPointerException.
                        AicaList(
                            results!!,
                            onResultClick,
                            canLoadMore,
                            listState,
                            null,
                            null,
                            null
                        )
                    }

                    else -> {
                        // When neither flag is set, nothing is drawn under the title and filters;
                        // only a log line is written.
                        println("We reached here for some reason!!")
                    }
                }

            }
        }
    }
}
