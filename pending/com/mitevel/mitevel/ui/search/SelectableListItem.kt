/*
 * Draws one row of a lazy list of SelectableItem entries. The row shows the title and its suffix,
 * adds a pin icon when the entry matches the current selection, and puts an optional one-line
 * subtitle below. A tap passes the item to onSelectedItem. The caller holds the selection state
 * and passes it back in as selectedItem.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.mitevel.mitevel.R
import model.SelectableItem
import theme.AccentColor

@Composable
fun LazyItemScope.SelectableListItem(
    items: List<SelectableItem>,
    index: Int,
    selectedItem: SelectableItem?,
    onSelectedItem: (SelectableItem) -> Unit
) {
    // index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val item = items[index]
    // Only the Row is clickable, so taps on the subtitle do not select the item.
    Row(
        modifier = Modifier.clickable { onSelectedItem(item) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and suffix are always joined by a space, so an empty suffix leaves a trailing
        // space. weight(1f) gives the text the leftover width and keeps the pin at the row's end.
        Text(
            text = item.title + " " + item.titleSuffix,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 5.dp),
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.Unspecified)
        )
        // The match is by id, so another instance with the same id still gets the pin, and a null
        // selection shows no pin.
        if (selectedItem?.id == item.id) {
            Icon(
                painter = painterResource(R.drawable.nav_pin),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AccentColor
            )
        }
    }
    // An empty subtitle emits nothing.
    if (item.subtitle.isNotEmpty()) {
        Text(
            text = item.subtitle,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(color = Color.Unspecified)
        )
    }
}
