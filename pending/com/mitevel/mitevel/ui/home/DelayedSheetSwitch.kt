package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedSheetSwitch(
    modalBottomSheetState: SheetState,
    cameraFlowBottomSheetState: SheetState,
    isTagScreen: MutableState<Boolean>
) {
    // c() runs on the modal sheet both before and after the pause.
    modalBottomSheetState.c()
    delay(100L)
    // isTagScreen is read after the 100 ms pause, so a change made during the pause counts.
    if (isTagScreen.value) {
        cameraFlowBottomSheetState.f()
    }
    modalBottomSheetState.c()
}
