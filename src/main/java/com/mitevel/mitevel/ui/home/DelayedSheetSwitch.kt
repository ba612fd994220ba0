@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedSheetSwitch(
    modalBottomSheetState: SheetState,
    cameraFlowBottomSheetState: SheetState,
    isTagScreen: MutableState<Boolean>
) {
    // hide() runs on the modal sheet both before and after the pause.
    modalBottomSheetState.hide()
    delay(100L)
    // isTagScreen is read after the 100 ms pause, so a change made during the pause counts.
    if (isTagScreen.value) {
        cameraFlowBottomSheetState.show()
    }
    modalBottomSheetState.hide()
}
