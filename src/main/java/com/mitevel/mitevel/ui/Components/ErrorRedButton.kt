/*
 * Draws a Material3 Button in the app's red with white content across the width it is given, with
 * an optional white dot before the label.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.errorRed

/** Full-width red button; [isShowDot] puts a white dot before the label. */
@Composable
fun ErrorRedButton(
    text: String,
    modifier: Modifier = Modifier,
    isShowDot: Boolean = false,
    onClick: () -> Unit
) {
    // fillMaxWidth is added after the caller's modifier, so a width set earlier in the caller's
    // chain still limits the button.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = errorRed, contentColor = Color.White)
    ) {
        // Padding comes before size, so the dot is 8 dp wide and is followed by 8 dp of space,
        // which puts the label 16 dp from the dot's start.
        if (isShowDot) Box(Modifier.padding(end = 8.dp).size(8.dp).background(Color.White, CircleShape))
        Text(text, style = MaterialTheme.typography.labelLarge)
    }
}
