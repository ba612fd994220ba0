/*
 * Draws a full-width 1dp horizontal line in gray30 for use as a divider.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.ui.theme.gray30

@Composable
fun Separator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its padding shortens the line instead of being filled
    // with the gray color.
    Spacer(modifier
        .height(1.dp)
        .fillMaxWidth()
        .background(color = gray30)
    )
}
