/*
 * Shows the passed modal sheet, suspending until SheetState.show() finishes its animation.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun showModalSheet(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.show()
}
