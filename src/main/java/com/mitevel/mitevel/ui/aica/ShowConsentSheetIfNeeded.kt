/*
 * Reads showConsentDialog once, and only if it is true launches a coroutine that shows the modal
 * sheet. It returns without waiting for the sheet to open.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("unused")
fun ShowConsentSheetIfNeeded(
    showConsentDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: SheetState
) {
    if (showConsentDialog.value) {
        coroutineScope.launch { ShowModalBottomSheet(modalBottomSheetState) }
    }
}
