/*
 * Draws one tappable school row. The name fills the free width, and a blue check appears when the
 * row's id matches the selected school's id. A tap reports the row's school through
 * onSelectedItem, or null if that school is already selected, so repeated taps toggle the
 * selection. The row keeps no state of its own. The caller must pass the new selection back as
 * selectedItem for the check to move. The public SchoolSuggestionItem wraps a single suggestion in
 * a one-element list and renders index 0.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.primaryBlue

private class SchoolSuggestionItemContent(
    private val items: List<SchoolSuggestionResult>,
    private val selectedItem: SchoolSuggestionResult?,
    private val onSelectedItem: (SchoolSuggestionResult?) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws for an index outside items; through SchoolSuggestionItem the index is always 0 on
        // a one-element list.
        val item = items[index]

        Row(
            modifier = Modifier
                .clickable(
                    onClick = {
                        // Tapping the already selected school clears the selection
                        if (selectedItem?.id != item.id) {
                            onSelectedItem(item)
                        } else {
                            onSelectedItem(null)
                        }
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Weight 1f gives the text all width left after the optional icon, pushing the check
            // to the row's end; a null name shows as empty text.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 5.dp),
                text = item.name ?: "",
                style = MaterialTheme.typography.bodyLarge.copy(color = Color.Black),
            )

            if (selectedItem?.id == item.id) {
                // The white drawable is tinted primaryBlue; a null contentDescription leaves the
                // icon unannounced by accessibility services.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_check_white),
                    tint = primaryBlue,
                    contentDescription = null,
                )
            }
        }
    }
}

/** One school row of the suggestions list (SchoolSuggestionsBottomSheet). */
@Composable
fun LazyItemScope.SchoolSuggestionItem(
    suggestion: SchoolSuggestionResult,
    selectedItem: SchoolSuggestionResult?,
    onSelectedItem: (SchoolSuggestionResult?) -> Unit,
) = with(SchoolSuggestionItemContent(listOf(suggestion), selectedItem, onSelectedItem)) { Content(0) }
