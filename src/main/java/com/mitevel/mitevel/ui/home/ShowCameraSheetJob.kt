@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

/**
 * Suspending job that drives the camera bottom sheet state.
 */
internal class ShowCameraSheetJob(
    private val cameraBottomSheetState: SheetState,
) {
    /**
     * Must be called from a coroutine. It returns only after the sheet state call finishes.
     */
    suspend operator fun invoke() {
        cameraBottomSheetState.hide()
    }
}
