/*
 * Wraps expanding a Material 3 modal bottom sheet as a suspend function of a coroutine scope. The
 * passed scope is not used.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.authentication

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

class ShowModalSheetSuspend(
    private val modalBottomSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // expand() suspends while the sheet animates fully open.
        modalBottomSheetState.expand()
    }
}
