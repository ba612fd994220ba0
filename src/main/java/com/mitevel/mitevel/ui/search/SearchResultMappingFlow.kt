/*
 * Turns an upstream flow into a flow of mapped search-result lists; each collect call runs the
 * upstream through a new SearchResultMappingCollector.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultMappingFlow<T : Any>(
    private val unsafeTransform: Flow<T>
) : Flow<List<SearchResult>> {

    override suspend fun collect(
        collector: FlowCollector<List<SearchResult>>
    ) = unsafeTransform.collect(SearchResultMappingCollector(collector))
}
