/*
 * Draws a circular progress spinner on a white card in the theme's medium shape, with an optional
 * caption in gray80 below it, and opens no dialog window of its own.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray80

/** A spinner on a white card, with [text] below it when given; drawn in place (callers align it). */
@Composable
fun NewLoadingDialog(modifier: Modifier = Modifier, text: String? = null) {
    // The caller's modifier comes first in the chain, so any size, padding or alignment it sets
    // applies outside the white background and the 24dp inner padding.
    Column(
        modifier = modifier.background(Color.White, MaterialTheme.shapes.medium).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        // A null text leaves the spinner as the only child, so spacedBy adds no 16dp gap; an empty
        // string still adds a Text and the gap.
        if (text != null) Text(text, color = gray80, style = MaterialTheme.typography.bodyMedium)
    }
}
