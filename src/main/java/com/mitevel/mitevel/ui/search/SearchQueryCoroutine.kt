package com.mitevel.mitevel.ui.search

import androidx.lifecycle.viewModelScope
import com.mitevel.falcon.search.SearchService
import kotlinx.coroutines.launch

internal fun SearchViewModel.runSearchQuery() {
    viewModelScope.launch {
        // The query is read when the coroutine runs, not when this is called, so later edits
        // before then are included.
        val query = searchQuery.value
        // The answer card is fetched in the search service's own scope
        SearchService.fetchOrRefreshAnswerCard(query)
    }
}
