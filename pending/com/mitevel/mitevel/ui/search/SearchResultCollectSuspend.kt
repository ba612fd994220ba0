/*
 * Suspends collecting aiAnswerState.query, passing each value to SearchViewModelCollector(this,
 * 6).
 */
package com.mitevel.mitevel.ui.search

internal suspend fun SearchViewModel.collectSearchResults() {
    aiAnswerState.query.collect(SearchViewModelCollector(this, 6))
}
