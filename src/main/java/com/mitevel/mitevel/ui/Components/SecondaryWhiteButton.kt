/*
 * Styles a Material 3 OutlinedButton with a white container, a 1dp gray30 border and a gray80
 * label, using the theme's small shape unless the caller passes another shape.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80

/** White button with a gray border and dark label. */
@Composable
fun SecondaryWhiteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = MaterialTheme.shapes.small
) {
    // No enabled flag is passed, so the button stays at OutlinedButton's default enabled state;
    // only the enabled container and content colors are overridden here.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = BorderStroke(1.dp, gray30),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White, contentColor = gray80)
    ) {
        // The label has no line limit, so long text wraps inside the button.
        Text(text, style = MaterialTheme.typography.labelLarge)
    }
}
