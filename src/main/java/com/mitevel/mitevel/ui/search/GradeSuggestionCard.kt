/*
 * A stateless card that shows one CourseSuggestion and reports a tap by handing back the
 * suggestion itself. The caller keeps track of which suggestion is selected.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.primaryBlue

/** One course of CourseSuggestionsBottomSheet: code and name; the selected one has a blue border. */
@Composable
fun GradeSuggestionCard(
    suggestion: CourseSuggestion,
    onSelectedItem: (CourseSuggestion) -> Unit,
    isSelected: Boolean,
) {
    // A tap passes the whole suggestion, not an index. The border is 2dp primaryBlue when
    // selected, and 1dp gray30 otherwise.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().clickable { onSelectedItem(suggestion) },
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) primaryBlue else gray30),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // displayName is always shown. The name appears under it only when non-empty.
            Text(text = suggestion.displayName, style = MaterialTheme.typography.bodyLarge)
            if (suggestion.name.isNotEmpty()) Text(text = suggestion.name, style = MaterialTheme.typography.bodySmall)
        }
    }
}
