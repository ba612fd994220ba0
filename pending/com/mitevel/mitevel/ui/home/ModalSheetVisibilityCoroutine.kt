package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun modalSheetVisibilityCoroutine(modalBottomSheetState: SheetState, visible: MutableState<Boolean>) {
    // This never sets visible to false, even when d() returns false.
    if (modalBottomSheetState.d()) {
        visible.value = true
    }
}
