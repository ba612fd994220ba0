/*
 * Refreshes the view model's subject list from the recent-searches use case. On success it
 * replaces the list's contents in place; any other result only writes a log line.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Search.LoadRecentSearches

class AutocompleteSubjectsLoader(
    private val viewModel: SearchSuggestionsViewModel,
) {
    suspend fun load() {

        when (
            val subjectsResult = ApiCalls.safeApiCall(
                LoadRecentSearches(viewModel.subjectsUseCase, null)
            )
        ) {
            is Result.Success -> {
                // Clearing first makes the list hold only the new results. Null data leaves it
                // empty, and a failed call keeps the old entries.
                viewModel.subjects.value.clear()
                viewModel.subjects.value.addAll(subjectsResult.data ?: listOf())
            }

            else -> {
                Log.d("AUTOCOMPLETE_RESULT", "Failed to get subjects")
            }
        }
    }
}
