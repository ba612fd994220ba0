package com.mitevel.mitevel.ui.common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** The spinner a result list shows as its last row while more items load. */
@Composable
fun LoadingSpinner() {
    CircularProgressIndicator()
}
