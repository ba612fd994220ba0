@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun modalSheetVisibilityCoroutine(modalBottomSheetState: SheetState, visible: MutableState<Boolean>) {
    // This never sets visible to false, even when isVisible is false.
    if (modalBottomSheetState.isVisible) {
        visible.value = true
    }
}
