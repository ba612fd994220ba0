/*
 * Suspends collecting titleFlow, passing each value to SearchViewModelCollector(this, 7).
 */
package com.mitevel.mitevel.ui.search

internal suspend fun SearchViewModel.collectEvents() {
    titleFlow.collect(SearchViewModelCollector(this, 7))
}
