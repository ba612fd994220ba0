/*
 * Hides the passed sheet state, suspending the calling coroutine until hiding has finished.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private suspend fun hideSchoolSheet(modalBottomSheetState: SheetState) =
    modalBottomSheetState.hide()
