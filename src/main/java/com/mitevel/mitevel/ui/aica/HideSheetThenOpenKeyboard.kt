/*
 * Hides the camera-flow bottom sheet, then opens the keyboard.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.Job

internal class HideSheetThenOpenKeyboard(
    private val cameraFlowBottomSheetState: SheetState,
    private val openKeyboard: () -> Job
) {
    suspend fun run() {
        // hide() suspends until the sheet is hidden, so the keyboard opens only after that, and
        // its Job is not awaited.
        cameraFlowBottomSheetState.hide()
        openKeyboard()
    }
}
