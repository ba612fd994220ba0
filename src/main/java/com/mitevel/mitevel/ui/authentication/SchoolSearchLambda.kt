package com.mitevel.mitevel.ui.authentication

import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import kotlinx.coroutines.CoroutineScope


class SchoolSearchLambda(
    private val autocompleteViewModel: AutocompleteViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val query = input as String
        // Cases 0 and 1 both update the school query and search schools; any other index updates
        // the course query and fetches course suggestions.
        when (caseIndex) {
            0 -> {

                autocompleteViewModel.updateSchoolQuery(query)
                autocompleteViewModel.getAutocompleteSchoolSuggestions(query)
                return Unit
            }
            1 -> {

                autocompleteViewModel.updateSchoolQuery(query)
                autocompleteViewModel.getAutocompleteSchoolSuggestions(query)
                return Unit
            }
        }

        autocompleteViewModel.updateCourseQuery(query)
        autocompleteViewModel.getCourseSuggestions(query)
        return Unit
    }
}
