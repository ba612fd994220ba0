package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.D2_2

/**
 * Suspends the caller until modalBottomSheetState.c() returns, so it must run inside a coroutine.
 */
suspend fun hideSheetCoroutine(modalBottomSheetState: D2_2) {
    modalBottomSheetState.c()
}
