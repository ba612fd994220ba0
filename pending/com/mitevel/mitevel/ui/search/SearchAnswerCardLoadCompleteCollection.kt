/*
 * Runs SearchAnswerCardLoadCompleteAction for each load-complete value; collectLatest cancels an
 * unfinished handler when a newer value arrives.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

class SearchAnswerCardLoadCompleteCollection(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.searchAnswerCardLoadComplete.collectLatest {
            SearchAnswerCardLoadCompleteAction(viewModel).run(it)
        }
    }
}
