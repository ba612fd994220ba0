package com.mitevel.mitevel.ui.authentication

import com.mitevel.mitevel.ViewModels.fetchAutocomplete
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

                autocompleteViewModel.schoolQueryState.value = query
                autocompleteViewModel.searchSchools(query)
                return Unit
            }
            1 -> {

                autocompleteViewModel.schoolQueryState.value = query
                autocompleteViewModel.searchSchools(query)
                return Unit
            }
        }

        (autocompleteViewModel.courseQueryState).value = query
        autocompleteViewModel.viewModelScope.launch { autocompleteViewModel.fetchAutocomplete(query) }
        return Unit
    }
}
