/*
 * Opens exactly one camera sheet and suspends until it is shown: the camera-flow sheet when the
 * tag-screen flag is true, otherwise the plain camera sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun showCameraSheetByTag(
    cameraFlowBottomSheetState: SheetState,
    cameraBottomSheetState: SheetState,
    isTagScreenDelegate: MutableState<Boolean>,
) {
    if (isTagScreenDelegate.value) {
        cameraFlowBottomSheetState.show()
    } else {
        cameraBottomSheetState.show()
    }
}
