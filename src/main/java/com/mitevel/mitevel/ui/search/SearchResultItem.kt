/*
 * Draws one tappable search-result row of a lazy list. The row holds a search icon in a 44dp
 * bordered box, then a 16dp gap, then the result text, cut to two lines with an ellipsis. A tap
 * reports the row's index, not the string, to onSearch, so the caller maps it back to its own
 * data. iconShape drives both the clip and the border, so the box's background and outline share
 * one shape.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray30 as BorderColor

@Composable
fun LazyItemScope.SearchResultItem(
    items: List<String>,
    index: Int,
    onSearch: (Int) -> Unit,
    iconShape: Shape
) {
    // index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val item = items[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSearch(index) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .clip(iconShape)
                .border(1.dp, BorderColor, iconShape)
                .size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // A tint of Color.Unspecified applies no color filter, so the drawable keeps its own
            // colors.
            Icon(
                painter = painterResource(R.drawable.search_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // fillMaxWidth here takes only the width left after the box and the spacer, and the
        // ellipsis applies once two lines are full.
        Text(
            text = item,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium.copy(color = Color.Unspecified)
        )
    }
}
