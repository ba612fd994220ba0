/*
 * Hides the given modal bottom sheet and suspends until the hide completes, like
 * HideModalBottomSheet.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("unused")
suspend fun HideModalBottomSheetAfterAction(modalBottomSheetState: SheetState) {
    modalBottomSheetState.hide()
}
