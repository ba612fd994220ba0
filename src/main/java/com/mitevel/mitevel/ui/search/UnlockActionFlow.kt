/*
 * Wraps an upstream flow so each collected value passes through UnlockActionCollector, which
 * updates the given view model and emits an Unlock or Subscribe action.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnlockActionFlow<T : Any>(
    private val unsafeTransform: Flow<T>,
    private val viewModel: SearchViewModel
) : Flow<SearchViewModel.Action> {

    override suspend fun collect(
        collector: FlowCollector<SearchViewModel.Action>
    ) = unsafeTransform.collect(UnlockActionCollector(collector, viewModel))
}
