/*
 * Previews ErrorRedButton with the dot shown, a fixed label and a click handler that does nothing.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("ErrorRedButton Component")
@Composable
private fun ErrorRedButtonPreview() {
    ErrorRedButton(
        onClick = { },
        isShowDot = true,
        text = "Error Action"
    )
}
