/*
 * Waits 100 ms, clears the visible flag, then suspends until the sheet finishes hiding; if
 * cancelled during the delay, neither step runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun modalSheetDismissCoroutine(modalBottomSheetState: SheetState, visible: MutableState<Boolean>) {
    delay(100)
    visible.value = false
    modalBottomSheetState.hide()
}
