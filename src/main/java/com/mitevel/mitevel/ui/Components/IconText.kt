/*
 * Lays out a decorative icon followed by text in a full-width row, vertically centered with 8dp
 * between them, plus a themed preview. The icon size comes from iconModifier, which defaults to
 * 16dp, and text truncation from maxLines.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray80

/**
 * The icon is tinted with color, while the text takes its color from style, which defaults to
 * gray80. The two therefore differ unless both are passed.
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier.size(16.dp),
    textModifier: Modifier = Modifier,
    painter: Painter,
    text: String,
    style: TextStyle = MaterialTheme.typography.bodySmall.copy(color = gray80),
    maxLines: Int = Int.MAX_VALUE,
    color: Color = LocalContentColor.current,
) {
    // fillMaxWidth is chained after the caller's modifier, so the row always fills the available
    // width whatever modifier is passed.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With a null contentDescription, accessibility services skip the icon, so only the text
        // is announced.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = iconModifier,
            tint = color
        )
        // With the default maxLines the text is never cut; a smaller value ends the last visible
        // line with an ellipsis.
        Text(
            text = text,
            modifier = textModifier,
            style = style,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
fun IconTextPreview() {
    // Passes only the required arguments, so the icon takes the theme content color and the text
    // gray80.
    MiteVelAppTheme {
        IconText(
            painter = painterResource(id = R.drawable.outline_star_24),
            text = "Star"
        )
    }
}
