package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.D2_2

/**
 * Suspends until modalBottomSheetState.f() completes.
 */
suspend fun showModalSheetCoroutine(modalBottomSheetState: D2_2) {
    modalBottomSheetState.f()
}
