package com.mitevel.mitevel.ui.authentication

import androidx.lifecycle.p0

import com.mitevel.mitevel.ViewModels.AutocompleteCoroutine
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel

import kotlinx.coroutines.F_2

class SchoolSearchLambda(
    private val autocompleteViewModel: SearchSuggestionsViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val query = input as String
        // Cases 0 and 1 both update the school query and search schools; any other index updates
        // the course query and launches autocomplete in the view model's scope.
        when (caseIndex) {
            0 -> {

                autocompleteViewModel.schoolQueryState.o(query)
                autocompleteViewModel.searchSchools(query)
                return Unit
            }
            1 -> {

                autocompleteViewModel.schoolQueryState.o(query)
                autocompleteViewModel.searchSchools(query)
                return Unit
            }
        }

        (autocompleteViewModel.courseQueryState).o(query)
        F_2.A(
            p0.e(autocompleteViewModel),
            null,
            null,
            AutocompleteCoroutine(autocompleteViewModel, query, null),
            3
        )
        return Unit
    }
}
