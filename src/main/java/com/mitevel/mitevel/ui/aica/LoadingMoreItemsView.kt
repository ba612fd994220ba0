package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mitevel.mitevel.ui.common.LoadingSpinner

/**
 * The footer the search results list shows while the next page loads: the shared spinner, centred
 * in the caller's modifier.
 */
@Composable
fun LoadingMoreItemsView(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LoadingSpinner()
    }
}
