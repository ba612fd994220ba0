@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

/** Runs the suspending state change of the camera flow bottom sheet. */
suspend fun CameraFlowSheetEffect(cameraFlowBottomSheetState: SheetState) {
    // Callable only from a coroutine; returns once the call below completes.
    cameraFlowBottomSheetState.hide()
}
