/*
 * Exposes SheetState.show() as a top-level suspend function for code that launches it in a
 * coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.SheetState

/**
 * Suspends until modalBottomSheetState.show() completes.
 */
suspend fun showModalSheetCoroutine(modalBottomSheetState: SheetState) {
    modalBottomSheetState.show()
}
