/*
 * Row content for an OK button, showing the platform's built-in localized OK string from
 * android.R.
 */
package com.mitevel.mitevel.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.OkButtonContent() {
    Text(stringResource(android.R.string.ok))
}
