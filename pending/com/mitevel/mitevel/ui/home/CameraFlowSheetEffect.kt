package com.mitevel.mitevel.ui.home

import androidx.compose.material3.D2_2

/** Runs the suspending state change of the camera flow bottom sheet. */
suspend fun CameraFlowSheetEffect(cameraFlowBottomSheetState: D2_2) {
    // Callable only from a coroutine; returns once the call below completes.
    cameraFlowBottomSheetState.c()
}
