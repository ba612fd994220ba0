/*
 * Hides the given sheet the same way, suspending until the hide call returns.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private suspend fun hideModalSheetAgain(modalBottomSheetState: SheetState) =
    modalBottomSheetState.hide()
