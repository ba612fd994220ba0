/*
 * Collects responseState with collectLatest and passes each response to a new
 * UpdateSelectedIdCollector, which may update chatThreadId.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

class SearchResultsCollector(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        viewModel.responseState.collectLatest{
           UpdateSelectedIdCollector(viewModel).invoke(it)
        }
    }

}
