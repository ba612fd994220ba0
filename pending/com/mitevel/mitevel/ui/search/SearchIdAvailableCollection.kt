/*
 * Hands each searchIdAvailable value to a new SearchIdAvailableAction; collectLatest cancels
 * handlers outdated by newer values.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

class SearchIdAvailableCollection(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.searchIdAvailable.collectLatest {
            SearchIdAvailableAction(viewModel).run(it)
        }
    }
}
