/*
 * Suspends until the given sheet state finishes showing its modal bottom sheet.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("unused")
suspend fun ShowModalBottomSheet(modalBottomSheetState: SheetState) {
    modalBottomSheetState.show()
}
