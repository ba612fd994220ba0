package com.mitevel.mitevel.ui.search

/**
 * Suspends while collecting. Each query goes to case 0: empty clears results, otherwise a search
 * starts.
 */
suspend fun SearchViewModel.collectQueryFlow() {
    searchQuery.collect(AicaEventCollector(this, 0))
}
