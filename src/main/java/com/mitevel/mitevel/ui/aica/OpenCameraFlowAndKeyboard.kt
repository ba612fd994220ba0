/*
 * Hides the camera-flow sheet first and calls openKeyboard only after that finishes; the returned
 * Job is not awaited.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.Job

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("unused")
suspend fun OpenCameraFlowAndKeyboard(
    cameraFlowBottomSheetState: SheetState,
    openKeyboard: () -> Job
) {
    cameraFlowBottomSheetState.hide()
    openKeyboard()
}
