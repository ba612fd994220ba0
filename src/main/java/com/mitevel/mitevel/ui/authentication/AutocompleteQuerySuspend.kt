/*
 * Wraps a school autocomplete lookup for the stored query as a suspend function of a coroutine
 * scope, so a launcher can run it. The scope argument is ignored.
 */
package com.mitevel.mitevel.ui.authentication

import com.mitevel.mitevel.ViewModels.AutocompleteViewModel

import kotlinx.coroutines.CoroutineScope

class AutocompleteQuerySuspend(
    private val autocompleteViewModel: AutocompleteViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        autocompleteViewModel.getAutocompleteSchoolSuggestions(query)
    }
}
