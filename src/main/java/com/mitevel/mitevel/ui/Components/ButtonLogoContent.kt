/*
 * Builds the content lambda for an outlined button, as a RowScope extension, showing a 24 dp logo
 * and a bold label. A full-width Box holds both, so the label is centred across the whole button
 * instead of in the space left beside the logo.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Content of an outlined button: a logo next to a centered label. */
fun ButtonLogoContent(
    logoResId: Int, // Reference to the logo drawable
    label: String  // Button text
): @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        // Pinned to CenterStart inside the Box, so the logo sits over the label's start edge
        // instead of pushing the label aside.
        Image(
            painter = painterResource(id = logoResId),
            contentDescription = "button logo",
            modifier = Modifier
                .size(24.dp)
                .align(alignment = Alignment.CenterStart)
        )
        // Fills the Box and centres its text, so the label stays centred on the button whatever
        // the logo's size.
        Text(
            text = label,
            modifier=Modifier
                .fillMaxWidth(1f),
            style =MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
        )
    }
}
