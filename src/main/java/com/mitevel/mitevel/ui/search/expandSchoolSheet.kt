/*
 * Expands the passed sheet state; since it suspends, callers must run it inside a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private suspend fun expandSchoolSheet(modalBottomSheetState: SheetState) = modalBottomSheetState.expand()
