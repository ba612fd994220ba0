/*
 * Shows a modal bottom sheet for picking a school, with a search field on top and, below it,
 * either the suggestion list or an empty-state hint. Query, suggestions and selection all come
 * from the caller, and edits and taps go back out through onQueryChange and onSelectedItem. The
 * caller must therefore update both the query and the suggestions for the screen to change. The
 * outer function owns a FocusRequester, passes it to the inner field, and asks for focus once the
 * sheet content has been composed. By default the sheet state skips the half-expanded position.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.SearchBarField
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50

@Composable
fun SchoolSuggestionsBottomSheet(
    suggestions: List<SchoolSuggestionResult>,
    query: String,
    selectedItem: SchoolSuggestionResult?,
    onSelectedItem: (SchoolSuggestionResult?) -> Unit,
    onQueryChange: (String) -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismissRequest: () -> Unit = {},
) {
    // remember keeps one FocusRequester across recompositions, so the instance bound to the
    // field's modifier is the same one that requestFocus is later called on.
    val requester = remember { FocusRequester() }

    BottomSheet(
        onDismissRequest = onDismissRequest,
        state = state,
        content = {
            SearchFieldWithSchoolSuggestions(
                suggestions = suggestions,
                query = query,
                selectedItem = selectedItem,
                onSelectedItem = onSelectedItem,
                onQueryChange = onQueryChange,
                focusRequester = requester
            )

            // Focus the search field once the sheet is shown
            LaunchedEffect(key1 = "schools_suggestions") {
                // The constant key makes this effect run once each time the sheet content enters
                // composition, not on every query change. Effects run after the composition is
                // applied, so by then the requester is already attached to the search field.
                requester.requestFocus()
            }
        }
    )
}

@Composable
fun SearchFieldWithSchoolSuggestions(
    query: String,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    suggestions: List<SchoolSuggestionResult>,
    selectedItem: SchoolSuggestionResult?,
    onSelectedItem: (SchoolSuggestionResult?) -> Unit
) {
    // Taking 95% of the height the sheet offers gives the fillMaxSize children below the field a
    // bounded area to fill.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.95f)
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onDone does nothing here. Suggestions follow the query only through onQueryChange.
        SearchBarField(
            value = query,
            onValueChange = { onQueryChange(it) },
            onDone = {},
            placeholderText = stringResource(id = R.string.university_or_college),
            modifier = Modifier
                .focusRequester(focusRequester = focusRequester),
            backgroundColor = gray30,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
        )

        // Only emptiness decides the branch. The hint appears for any empty list, whatever the
        // query or selectedItem is.
        if (suggestions.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // No key is passed, so rows are identified by their position. Every row receives
                // the same selectedItem and callback.
                items(suggestions) { suggestion ->
                    SchoolSuggestionItem(suggestion = suggestion, selectedItem = selectedItem, onSelectedItem = onSelectedItem)
                }
            }
        } else {
            // spacedBy with CenterVertically centres the icon and text as one group in the
            // remaining height, with 24dp between them.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription leaves the icon decorative for accessibility services,
                // so the text below carries the message.
                Icon(
                    painter = painterResource(id = R.drawable.ic_school_hint),
                    contentDescription = null,
                    modifier = Modifier
                        .size(76.dp),
                    tint = gray50
                )
                Text(
                    text = stringResource(R.string.school_no_selected),
                    style = MaterialTheme.typography.bodyLarge.copy(gray50),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
