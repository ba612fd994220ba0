/*
 * Shows a modal bottom sheet where the user types a course query and picks one course from a list
 * of suggestions. The caller owns all state: it passes in the query, the suggestions and the
 * selected item, and gets edits back through onQueryChange and picks through onSelectedItem. The
 * caller must then recompose the sheet with new values. The outer composable creates a
 * FocusRequester, and the inner one attaches it to the search field so the sheet can focus that
 * field when it opens. When there are no suggestions, a hint icon and text take the list's place.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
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

import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.SearchBarField
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50

/**
 * The default sheet state skips the partially expanded stop, so the sheet opens straight to full
 * height. onDismiss defaults to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseSuggestionsBottomSheet(
    suggestions: List<CourseSuggestion>,
    query: String,
    selectedItem: CourseSuggestion?,
    onSelectedItem: (CourseSuggestion) -> Unit,
    onQueryChange: (String) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = {}
){
    // Remembered so the same requester lives across recompositions; a fresh one each time would
    // not be the one attached to the field that the effect focuses.
    val focusRequester = remember { FocusRequester() }

    BottomSheet (
        onDismissRequest = onDismiss,
        state = sheetState
    ) {
        SearchFieldWithCourseSuggestions(
            query = query,
            onQueryChange = onQueryChange,
            focusRequester = focusRequester,
            suggestions = suggestions,
            selectedItem = selectedItem,
            onSelectedItem = onSelectedItem
        )

        // Focus the search field once the sheet is shown
        LaunchedEffect("schools_suggestions") {
            // Because the effect key is a constant, this runs once when the sheet enters
            // composition and is not restarted when typing recomposes it. Effects run after
            // composition, so the field's focusRequester modifier is already applied.
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun SearchFieldWithCourseSuggestions(
    query: String,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    suggestions: List<CourseSuggestion>,
    selectedItem: CourseSuggestion?,
    onSelectedItem: (CourseSuggestion) -> Unit
) {
    // Takes 95% of the height the sheet allows, so the list or hint below the field can fill the
    // rest.
    Column(
        modifier = Modifier
            .fillMaxHeight(.95f)
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field shows only what the caller passes as query, so typing changes nothing on
        // screen until the caller feeds the new text back.
        SearchBarField(
            value = query,
            onValueChange = onQueryChange,
            onDone = {

            },
            placeholderText = stringResource(R.string.course),
            modifier = Modifier.focusRequester(focusRequester),
            backgroundColor = gray30,
            leadingIcon = {
            }
        )

        // An empty list shows the hint, whether the query is blank or simply matched nothing.
        if (suggestions.isNotEmpty()) {

            Spacer(Modifier.height(24.dp))

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Selection is decided with ==, so a card is marked selected when its suggestion
                // equals selectedItem, and a null selectedItem marks none.
                items(suggestions) { suggestion ->
                    GradeSuggestionCard(
                        suggestion = suggestion,
                        onSelectedItem = onSelectedItem,
                        selectedItem == suggestion
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the icon as decorative, since the text below
                // carries the message.
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_course_hint
                    ),
                    tint = gray50,
                    contentDescription = null,
                    modifier = Modifier.size(76.dp)
                )

                Text(
                    text = stringResource(R.string.course_no_selected),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(gray50)
                )
            }
        }
    }
}
