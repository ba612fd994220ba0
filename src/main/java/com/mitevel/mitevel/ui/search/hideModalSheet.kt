/*
 * Hides the given bottom sheet, suspending until its hide call completes, so it needs a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private suspend fun hideModalSheet(modalBottomSheetState: SheetState) =
    modalBottomSheetState.hide()
