/*
 * Suspends while the given sheet state shows the sheet, and returns once show() returns.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun ShowCameraFlowSheet(cameraFlowBottomSheetState: SheetState) {
    cameraFlowBottomSheetState.show()
}
