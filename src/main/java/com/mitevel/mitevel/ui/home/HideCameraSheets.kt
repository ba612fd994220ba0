@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun hideCameraSheets(
    cameraFlowBottomSheetState: SheetState,
    cameraBottomSheetState: SheetState,
    isTagScreen: MutableState<Boolean>
) {
    // Only one of the two sheets receives hide(), chosen by isTagScreen.
    if (isTagScreen.value) {
        cameraFlowBottomSheetState.hide()
    } else {
        cameraBottomSheetState.hide()
    }
}
