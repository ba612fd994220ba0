/*
 * Feeds search queries to QueryEmitter until its coroutine is cancelled.
 */
package com.mitevel.mitevel.ui.search

class QueryObserver(
    private val viewModel: SearchViewModel,
) {
    suspend fun run(): Nothing = viewModel.searchQuery.collect(QueryEmitter(viewModel))
}
