/*
 * Starts nine sibling coroutines in the receiver scope, one per collector for the limit-action
 * flow and the view model's state, results, events and effects; it returns once they are launched,
 * and they run concurrently.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.startSearchJobs(
    limitAction: Flow<*>,
    viewModel: SearchViewModel
) {
    launch { collectLimitAction(limitAction) }
    launch { collectSearchState(viewModel) }
    launch { collectSearchResults(viewModel) }
    launch { collectEvents(viewModel) }
    launch { collectAnswerCardLoadEffect(viewModel) }
    launch { collectSearchIdLogEffect(viewModel) }
    launch { collectFullAnswerEffect(viewModel) }
    launch { searchResultsCollector(viewModel) }
    launch { searchToggleCollector(viewModel) }
}
