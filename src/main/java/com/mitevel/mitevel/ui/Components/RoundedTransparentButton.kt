/*
 * Draws a fixed 48dp button clipped to the theme's extraLarge shape, with a centered 24dp icon on
 * a translucent gray fill and a gray ripple on press.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray72
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun RoundedTransparentButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and its press state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes first, so the ripple and fill stay inside the shape. The 48dp ripple radius
    // exceeds the 24dp half-width, so a press fills the whole clipped area. Because background
    // follows clickable, the ripple draws over the 60%-alpha fill.
    Box(modifier = modifier
        .size(48.dp)
        .clip(MaterialTheme.shapes.extraLarge)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(radius = 48.dp, color = gray80),
            onClick = onClick
        )
        .background(
            color = gray72.copy(alpha = 0.6f)
        )
    ) {
        // The icon ignores the outer modifier and is always 24dp and centered.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = tint,
        )
    }
}
