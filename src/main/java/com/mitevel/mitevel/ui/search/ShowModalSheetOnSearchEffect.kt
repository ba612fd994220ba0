/*
 * Shows the given modal bottom sheet, suspending until SheetState finishes its show animation; the
 * body matches showModalSheetEffect.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun showModalSheetOnSearchEffect(modalBottomSheetState: SheetState) {
    modalBottomSheetState.show()
}
