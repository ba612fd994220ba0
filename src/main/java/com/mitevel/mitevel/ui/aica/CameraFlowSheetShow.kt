/*
 * Opens a Material 3 bottom sheet as a suspend function object, so a caller can launch it in a
 * coroutine to show the camera-flow sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class CameraFlowSheetShow (private val cameraFlowBottomSheetState: SheetState): suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        // show() suspends while the sheet animates open; the scope argument is ignored.
        cameraFlowBottomSheetState.show()
    }
}
