/*
 * Hides the modal sheet, pauses 100 ms, opens the camera-flow sheet if the tag-screen flag is set,
 * then hides the modal sheet again.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runHideAndCameraSequence(
    modalBottomSheetState: SheetState,
    cameraFlowBottomSheetState: SheetState,
    isTagScreenDelegate: MutableState<Boolean>,
) {
    modalBottomSheetState.hide()
    delay(100L)
    // The flag is read after the pause, so a change made during it still counts.
    if (isTagScreenDelegate.value) {
        cameraFlowBottomSheetState.show()
    }
    modalBottomSheetState.hide()
}
