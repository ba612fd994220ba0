/*
 * Shows an error as a full-width red row: the message on the left and a white close icon on the
 * right, with the whole row acting as the dismiss target.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.errorRed

/** Red error banner with [message]; a tap on it calls [dismissAction]. */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier, message: String, dismissAction: () -> Unit = {}) {
    // The caller's modifier comes first, so padding set by the caller lies outside the red area;
    // background and clickable come before the inner padding, so the red fill and the tap area
    // both include the 16 by 12 dp inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(errorRed, MaterialTheme.shapes.small)
            .clickable { dismissAction() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon leaves free, so a long message wraps
        // and the icon stays visible.
        Text(message, modifier = Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        // With a null contentDescription, accessibility services skip the icon; a tap anywhere on
        // the row dismisses.
        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White)
    }
}
