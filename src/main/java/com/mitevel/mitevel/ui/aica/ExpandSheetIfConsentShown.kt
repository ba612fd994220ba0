/*
 * Expands the modal bottom sheet only while the consent dialog flag is set.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandSheetIfConsentShown(
    private val showConsentDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) {
    suspend operator fun invoke() {
        if (showConsentDialog.value) {
            // expand() runs in a new coroutine of the given scope, so invoke returns without
            // waiting for the sheet to open.
            coroutineScope.launch {
                modalBottomSheetState.expand()
            }
        }
    }
}
