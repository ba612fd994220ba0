/*
 * Renders one row of the course suggestion list. It is invoked with a lazy item scope and an
 * index, and reads the suggestion at that index. It shows the suggestion's department-and-number
 * text, plus a check icon when its id matches the selected item. Below that it shows the name, if
 * the name is non-empty. Clicking the row runs a CourseSuggestionSelectAction built from the
 * selection, callback, coroutine scope and sheet state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope

private class SearchSuggestionItemContent(
    private val items: List<@JvmSuppressWildcards CourseSuggestion>,
    private val selectedItem: CourseSuggestion?,
    private val onSelectedItem: (item: CourseSuggestion) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        // Throws IndexOutOfBoundsException unless index is within items, so callers must pass
        // indices from this same list.
        val suggestion = items[index]
        Row(modifier = Modifier.clickable(
            onClick = remember(selectedItem, suggestion, onSelectedItem, coroutineScope, modalBottomSheetState) {
                CourseSuggestionSelectAction(
                    selectedItem,
                    suggestion,
                    onSelectedItem,
                    coroutineScope,
                    modalBottomSheetState
                ) as () -> Unit
            }
        ), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text all width left after the icon, keeping the check at the
            // row's end.
            Text(
                suggestion.deptAndNumber, modifier = Modifier.weight(1f),
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(color = Color.Black)
            )
            // Ids are compared rather than whole objects, and a null selection marks no row.
            if (selectedItem != null && selectedItem.id == suggestion.id) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_white),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = primaryBlue
                )
            }
        }
        // This text is emitted after the Row, not inside it, and an empty name emits nothing.
        if (suggestion.name.isNotEmpty()) {
            Text(
                suggestion.name, maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(color = Color.Black)
            )
        }
    }
}
