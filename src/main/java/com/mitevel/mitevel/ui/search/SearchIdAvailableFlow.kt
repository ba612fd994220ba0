/*
 * Wraps an upstream flow so that collecting it sends each value through SearchIdAvailableCollector
 * into the given Boolean collector.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchIdAvailableFlow<T : Any>(
    private val unsafeTransform: Flow<T>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = unsafeTransform.collect(SearchIdAvailableCollector(collector))
}
