/*
 * Suspends until the camera bottom sheet has closed, so it must be called from a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideCameraSheet(cameraBottomSheetState: SheetState) {
    cameraBottomSheetState.hide()
}
