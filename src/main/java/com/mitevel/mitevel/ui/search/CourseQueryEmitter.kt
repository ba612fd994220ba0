/*
 * Fetches course suggestions for each course query within the selected school.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.FlowCollector

class CourseQueryEmitter(
    private val viewModel: SearchViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.autocompleteService.getCourseSuggestions(
            value,
            viewModel.selectedSchoolState.value?.id ?: 0
        )
    }
}
