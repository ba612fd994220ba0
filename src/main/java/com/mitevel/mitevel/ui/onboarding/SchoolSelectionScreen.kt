/*
 * Shows school suggestions in a modal bottom sheet and fetches them through the autocomplete view
 * model. Typing updates the view model's query and requests new suggestions; picking a school
 * stores it, clears the caller's input-clicked flag and hides the sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import android.util.Log
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ui.search.SchoolSuggestionsBottomSheet
import kotlinx.coroutines.launch

@Composable
fun SchoolSelectionScreen(
    query: String,
    modalBottomSheetState: SheetState,
    schools: List<SchoolSuggestionResult>,
    schoolInputClickedState: MutableState<Boolean>,
    autocompleteViewModel: AutocompleteViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the sheet expands once when the screen enters composition.
    LaunchedEffect(Unit) {
        modalBottomSheetState.expand()
    }

    // The key is a Boolean, so this reruns only when the query switches between blank and
    // non-blank, plus once at start; later edits are fetched by onQueryChange.
    LaunchedEffect (!query.isBlank()) {
        autocompleteViewModel.getAutocompleteSchoolSuggestions(query)
        Log.d("Launched effect", "Query $query")
    }

    val coroutineScope = rememberCoroutineScope()
    val selectedSchoolValue = autocompleteViewModel.selectedSchool.value

    SchoolSuggestionsBottomSheet(
        suggestions = schools,
        query = query,
        selectedItem = selectedSchoolValue,
        onSelectedItem = { school ->

            if(school != null) {
                autocompleteViewModel.updateSelectedItem(school)
            }

            schoolInputClickedState.value = false

           coroutineScope.launch {
               // hide suspends, hence the remembered scope; a null selection still closes the
               // sheet.
               modalBottomSheetState.hide()
           }

        },
        onQueryChange = {
            autocompleteViewModel.updateSchoolQuery(it)

            autocompleteViewModel.getAutocompleteSchoolSuggestions(it)
        },
        onDismissRequest = {
            schoolInputClickedState.value = false
        },
        state = modalBottomSheetState
    )
}
