/*
 * Suspends until the given Material 3 bottom sheet has finished hiding.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideBottomSheet(
    sheetState: SheetState
) {
    sheetState.hide()
}
