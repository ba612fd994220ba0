/*
 * Turns each non-empty search query into a suggestion fetch, while an empty query stops jobs and
 * clears the results.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

class QueryEmitter(
    private val viewModel: SearchViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isEmpty()) {
            viewModel.searchService.stopJobsAndClearResults()
        } else {
            viewModel.searchService.getSuggestions(value)
        }
    }
}
