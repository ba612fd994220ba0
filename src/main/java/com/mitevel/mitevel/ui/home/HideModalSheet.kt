/*
 * Hides the passed modal sheet, suspending until SheetState.hide() finishes its animation.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideModalSheet(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.hide()
}
