/*
 * Draws a gray horizontal rule broken by a centered text label, with 32dp of space above and 24dp
 * below the row.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50

@Composable
fun DividerWithText(
    text: String
) {
    Row(
        modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this divider an equal share of the width left after the label is
        // measured, which keeps the label centered.
        Divider(
            modifier = Modifier.fillMaxWidth().weight(1f),
            thickness = 1.dp,
            color = gray30
        )

        // The 12dp start and end padding keeps a gap between the label and each line.
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
            color = gray50,
            textAlign = TextAlign.Center
        )

        // Must keep the same weight as the first divider, or the label shifts off center.
        Divider(
            modifier = Modifier.fillMaxWidth().weight(1f),
            thickness = 1.dp,
            color = gray30
        )
    }
}
