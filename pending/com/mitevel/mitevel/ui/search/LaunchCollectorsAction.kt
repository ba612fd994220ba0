/*
 * Starts four concurrent coroutines in the receiver scope, each collecting one of the view model's
 * streams.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SearchViewModel method: launches the coroutines that collect the view model's flows.
 */
internal fun CoroutineScope.launchCollectors(viewModel: SearchViewModel) {
    launch {
        viewModel.collectQueryFlow()
    }
    launch {
        viewModel.collectAicaEvents()
    }
    launch {
        // Autocomplete and filter collectors both assign userQuery, so whichever emits last sets
        // it.
        viewModel.autocompleteQuery.collect {
            viewModel.userQuery = it
        }
    }
    launch {
        viewModel.filterQuery.collect() {
            viewModel.userQuery = it
        }
    }
}
