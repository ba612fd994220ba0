/*
 * Draws one bodyLarge line of text in primaryBlue at medium weight and makes it tappable.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.mitevel.mitevel.ui.theme.primaryBlue

/** A blue text link that calls [onClick] when tapped. */
@Composable
fun SecondaryBlueCTAText(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // clickable is chained after the caller's modifier, so padding from the caller lies outside
    // the tap area.
    Text(
        text,
        modifier = modifier.clickable { onClick() },
        color = primaryBlue,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyLarge
    )
}
