package com.mitevel.mitevel.ui.authentication

import androidx.lifecycle.p0

import com.mitevel.mitevel.ViewModels.AutocompleteCoroutine
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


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
        autocompleteViewModel.viewModelScope.launch(block = AutocompleteCoroutine(autocompleteViewModel, query, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
