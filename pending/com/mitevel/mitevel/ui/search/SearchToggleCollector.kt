/*
 * Collects searchEnabledState with collectLatest. Each new value cancels the running
 * SearchEnabledCollector, along with its courseViewModel collection, before starting one for the
 * new value.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

class SearchToggleCollector(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        viewModel.searchEnabledState.collectLatest {
            SearchEnabledCollector(viewModel).invoke(it)
        }
    }

}
