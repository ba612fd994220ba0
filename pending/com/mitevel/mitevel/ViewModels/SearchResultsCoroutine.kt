/*
 * Looks up school suggestions for a query and, on success, replaces the contents of the view
 * model's school list in place; an error leaves the list unchanged.
 */
package com.mitevel.mitevel.ViewModels

import androidx.compose.runtime.mutableStateListOf
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

suspend fun SearchSuggestionsViewModel.fetchSearchResults(query: String) {
    val result = safeApiCall { schoolAutocompleteSuggestionsUseCase(query) }
    when (result) {
        is Result.Success -> {
            schoolList.value.clear()
            schoolList.value.addAll(result.data?.toList() ?: mutableStateListOf())
            result.data.toString()
        }
        is Result.Error->{
            result.errorMessage
        }
    }
}
