@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.SheetState

/**
 * Suspends the caller until modalBottomSheetState.hide() returns, so it must run inside a coroutine.
 */
suspend fun hideSheetCoroutine(modalBottomSheetState: SheetState) {
    modalBottomSheetState.hide()
}
