/*
 * Suspends until the given bottom sheet state has finished showing the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun ModalBottomSheetVisibilityEffect(modalBottomSheetState: SheetState) {
    modalBottomSheetState.show()
}
