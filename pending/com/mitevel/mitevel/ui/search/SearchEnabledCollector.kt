/*
 * While enabled is true, collects courseViewModel and hands each emitted list to a new
 * RelatedResultsCollector. When enabled is false, it returns at once and collects nothing.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

class SearchEnabledCollector(private val viewModel: SearchViewModel) {

    suspend operator fun invoke(enabled: Boolean) {
        if(enabled) {
            viewModel.courseViewModel.collectLatest {
                RelatedResultsCollector(viewModel).invoke(it)
            }
        }
    }

}
