/*
 * Draws a failed-post notice. The first row shows a red error icon beside a message, and below it
 * sits a blue retry line, which is the only part that responds to taps by calling onClick.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.primaryBlue

@Composable
fun AICAErrorCell(onClick: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.Top) {
            // The 1dp top padding lowers the icon slightly, because the row aligns its children to
            // their top edges.
            Image(
                painter = painterResource(R.drawable.ic_error_red),
                contentDescription = null,
                modifier = Modifier.padding(top = 1.dp)
            )
            Text(
                text = stringResource(R.string.failed_to_post),
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.Black
                )
            )
        }

        // Because clickable comes after padding, taps register only on the text itself, not on the
        // 32dp indent or the 16dp gap above it.
        Text(
            text = stringResource(R.string.pls_try_again),
            modifier = Modifier
                .padding(start = 32.dp, top = 16.dp)
                .clickable(onClick = onClick),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = primaryBlue
            )
        )
    }
}
