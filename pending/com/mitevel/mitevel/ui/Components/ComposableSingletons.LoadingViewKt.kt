/*
 * Previews LoadingView inside a full-width, 24dp-tall modifier, so the view is shown at the bounds
 * a caller would pass in.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview("LoadingView  Component")
@Composable
private fun LoadingViewPreview() {
    LoadingView(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
    )
}
