package app.suggest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.primaryText
import selection.SelectableItem

/**
 * One row of the suggestion sheet: the suggested text, and under it the name of the item the
 * suggestions were made for, when there is one. A tap hands the text to onSelectedItem.
 */
@Composable
fun SuggestionItem(suggestion: String, suggestionSource: SelectableItem?, onSelectedItem: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable { onSelectedItem(suggestion) }) {
        Text(text = suggestion, style = MaterialTheme.typography.bodyLarge.copy(color = primaryText))
        val sourceName = suggestionSource?.name
        if (!sourceName.isNullOrEmpty()) {
            Text(text = sourceName, style = MaterialTheme.typography.bodySmall.copy(color = gray50))
        }
    }
}
