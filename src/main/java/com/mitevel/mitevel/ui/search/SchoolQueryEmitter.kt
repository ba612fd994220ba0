/*
 * Requests school suggestions for every school query, including empty ones, since nothing is
 * filtered here.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

class SchoolQueryEmitter(
    private val viewModel: SearchViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.autocompleteService.getSchoolSuggestions(value)
    }
}
