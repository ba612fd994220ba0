/*
 * Draws a pill-shaped gray clickable row with an optional icon, then optional text, and calls
 * onClick when tapped. When text is null, padding drops to 8dp on every side, so an icon-only
 * button stays compact and close to round.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun RoundedGrayButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    painter: Painter? = null,
    text: String? = null,
    onClick: () -> Unit
) {
    // Background comes before clickable and padding, so the gray pill and the touch area both
    // include the padding, and padding last insets only the content. The 8dp spacing applies only
    // when both icon and text are present.
    Row(
        modifier = modifier
            .background(
                color = gray20,
                shape = RoundedCornerShape(50.dp)
            )
            .clickable { onClick() }
            .padding(
                horizontal = if (text == null) 8.dp else 16.dp,
                vertical = if (text == null) 8.dp else 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Icon
        painter?.let {
            // Color.Unspecified keeps the painter's own colors instead of tinting them with the
            // content color.
            Icon(
                painter = it,
                contentDescription = null,
                modifier = iconModifier,
                tint = Color.Unspecified,
            )
        }
        //Text
        text?.let {
            // Copying titleSmall keeps its font settings but forces the color to gray80.
            Text(
                text = it,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = gray80
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
fun RoundedGrayButtonPreview() {
    MiteVelAppTheme {
    }
}
