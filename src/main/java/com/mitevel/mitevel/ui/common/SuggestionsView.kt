/*
 * Shows search suggestions as a lazily built vertical list in which each row pairs a bordered
 * magnifier icon tile with the suggestion's highlight text. SuggestionsView walks the list and
 * wraps each SuggestionItem in a click handler that returns that suggestion to the caller. The
 * same shape is passed down to every icon tile.
 */
package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.HtmlText
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.falcon.search.SearchSuggestion

@Composable
fun SuggestionsView(
  modifier: Modifier = Modifier,
  shape: CornerBasedShape = MaterialTheme.shapes.medium,
  suggestions: List<SearchSuggestion>,
  onItemClick: (SearchSuggestion) -> Unit,
) {
  // fillMaxSize is chained after the caller's modifier, so the list always takes all available
  // space. The 16dp gap sits only between rows.
  LazyColumn(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    // An empty list draws nothing. No key is given, so rows are tracked by position.
    items(suggestions) { suggestion ->
      SuggestionItem(
        suggestion = suggestion,
        modifier = Modifier.clickable { onItemClick(suggestion) },
        shape = shape,
      )
    }
  }
}

@Composable
internal fun SuggestionItem(
  suggestion: SearchSuggestion,
  modifier: Modifier,
  shape: CornerBasedShape = MaterialTheme.shapes.medium,
) {
  // The caller's modifier carries the click handler, so the whole row, icon and text, is the tap
  // target.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The tile is a fixed 44dp square, clipped to the shape and bordered with the same shape.
    Box(
      modifier = Modifier.clip(shape).border(1.dp, gray30, shape).size(44.dp),
      contentAlignment = Alignment.Center,
    ) {
      // contentDescription is null, so accessibility services skip the icon.
      Icon(
        painter = painterResource(R.drawable.ic_search_magnifier),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
      )
    }
    // fillMaxWidth fills the row width left after the 44dp tile and the 16dp gap.
    HtmlText(
      suggestion.highlight,
      Modifier.fillMaxWidth(),
      MaterialTheme.typography.bodyMedium.copy(color = Color.Black),
      1,
      true,
    )
  }
}
