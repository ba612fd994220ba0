package com.mitevel.mitevel.ui.search

/**
 * Suspends while collecting. Each query goes to QueryEmitter: empty clears results, otherwise
 * suggestions are fetched.
 */
suspend fun SearchViewModel.collectQueryFlow() {
    searchQuery.collect(QueryEmitter(this))
}
