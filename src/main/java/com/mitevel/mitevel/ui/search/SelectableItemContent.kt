/*
 * Draws one row in a lazy list of selectable items. The item name fills the remaining width, and a
 * radio-on icon appears at the end when the item matches the current selection. Tapping anywhere
 * on the row passes the item to the caller, which holds the selection state.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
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
import com.mitevel.mitevel.R
import selection.SelectableItem
import app.compose.theme.AppColors

@Composable
internal fun LazyItemScope.SelectableItemContent(
    items: List<SelectableItem>,
    index: Int,
    selectedItem: SelectableItem?,
    onSelectedItem: (SelectableItem) -> Unit
) {
    // Throws if index is outside items, so the caller must pass a valid position.
    val item = items[index]
    Row(
        modifier = Modifier
            .clickable {
                onSelectedItem(item)
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null name shows as empty text. weight(1f) pushes the icon to the row's end.
        Text(
            text = item.name ?: "",
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.Black),
            modifier = Modifier.weight(1f).padding(vertical = 5.dp),
        )

        // Selection is matched by id, not by object identity, so a copy with the same id counts as
        // selected. Two items that share an id would both show the icon. With no selection, no
        // icon is shown.
        if (selectedItem?.id == item.id) {
            Icon(
                painter = painterResource(R.drawable.ic_radio_button_on),
                tint = AppColors.selectedItemTint,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
