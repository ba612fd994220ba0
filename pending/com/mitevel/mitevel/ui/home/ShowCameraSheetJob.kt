package com.mitevel.mitevel.ui.home

import androidx.compose.material3.D2_2

/**
 * Suspending job that drives the camera bottom sheet state.
 */
internal class ShowCameraSheetJob(
    private val cameraBottomSheetState: D2_2,
) {
    /**
     * Must be called from a coroutine. It returns only after the sheet state call finishes.
     */
    suspend operator fun invoke() {
        cameraBottomSheetState.c()
    }
}
