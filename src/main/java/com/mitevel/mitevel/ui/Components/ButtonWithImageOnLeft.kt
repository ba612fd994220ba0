/*
 * Draws an outlined Material 3 button with a drawable icon pinned to its top-left corner and the
 * label centred across the full width, on a white background with black content and a 1 dp gray30
 * border.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30

/**
 * The caller must pass a modifier, and it is the only way to size or place the button; onClick is
 * handed straight to the button.
 */
@Composable
fun ButtonWithImageOnLeft(
    imageResourceId: Int,
    buttonText: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Colours come from the filled-button defaults, with the container set to white.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.Black
        ),
        border = BorderStroke(1.dp, gray30),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        )
    ) {
        // A Box stacks the icon and the text instead of placing them side by side, so the text is
        // centred on the whole button width, not on the space after the icon.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = imageResourceId),
                contentDescription = "button logo",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopStart)
            )
            // With full width and centred alignment, a long label can run under the icon, because
            // the Box reserves no space for it.
            Text(
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
