/*
 * Draws a bottom-sheet header: an optional tinted icon that runs onPainterClick when tapped, a
 * centered title, and an optional thin divider underneath.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun BottomSheetTopBar(modifier: Modifier = Modifier, title: String, painter: Painter? = null, showDivider: Boolean = true, onPainterClick: () -> Unit = {}) {

  // The caller's modifier goes to the inner Row, not this Column, so it shapes only the title row
  // and leaves the divider alone.
  Column(
    modifier = Modifier, verticalArrangement =
      Arrangement.Top, horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp)
        .padding(horizontal = 24.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
    ) {
      // With no painter, no icon is drawn and onPainterClick can never fire; the icon has no
      // content description.
      painter?.let {
        Icon(
          painter = painter, contentDescription = null, modifier =
            Modifier.clickable { onPainterClick() }, tint = gray80
        )
      }

      // weight(1f) gives the title all width left after the icon, so with an icon the text centers
      // in that remaining space rather than across the full row.
      Text(
        text = title,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.titleMedium.copy(color = gray80, fontWeight = FontWeight.Medium),
        textAlign = TextAlign.Center
      )
    }
    // The divider is a full-width 1dp gray30 strip placed below the row's 16dp bottom padding.
    if (showDivider) Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(gray30))


  }


}
