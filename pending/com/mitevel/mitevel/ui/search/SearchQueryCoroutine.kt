package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.AiAnswerState
import com.mitevel.falcon.search.StartSearchJob2
import kotlinx.coroutines.launch

internal fun SearchViewModel.runSearchQuery() {
    scope.launch {
        // The query is read when the coroutine runs, not when this is called, so later edits
        // before then are included.
        val query = searchQueryState.value
        // The search itself runs in the search state's own scope
        AiAnswerState.scope.launch {
            StartSearchJob2(query)
        }
    }
}
