/*
 * Suspends while the given bottom sheet is shown via `SheetState.show()`.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.common

import androidx.compose.material3.SheetState

suspend fun ModalSheetEffect(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.show()
}
