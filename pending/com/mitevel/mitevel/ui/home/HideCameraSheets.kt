package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun hideCameraSheets(
    cameraFlowBottomSheetState: SheetState,
    cameraBottomSheetState: SheetState,
    isTagScreen: MutableState<Boolean>
) {
    // Only one of the two sheets receives f(), chosen by isTagScreen.
    if (isTagScreen.value) {
        cameraFlowBottomSheetState.f()
    } else {
        cameraBottomSheetState.f()
    }
}
