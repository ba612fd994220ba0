/*
 * Fetches course suggestions for the query, scoped to the id of the current school suggestion, and
 * replaces the autocomplete list on success; failures are only logged.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

suspend fun SearchSuggestionsViewModel.fetchAutocomplete(query: String) {
    val schoolId = getSchoolSuggestions().value?.id.toString()
    when(val result = safeApiCall { courseSuggestionsUseCase(query, schoolId) }) {
        is Result.Success -> {
            // Clearing and then adding replaces the contents in place, and null data leaves the
            // list empty.
            autocompleteResults.value.clear()
            autocompleteResults.value.addAll(result.data ?: emptyList())
        }
        else -> Log.d("AUTOCOMPLETE_RESULT", "Result failed for query $query")
    }
}
