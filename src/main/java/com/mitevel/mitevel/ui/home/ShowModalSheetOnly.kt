/*
 * Calls show() on the given modal sheet and touches no other sheet state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun showModalSheetOnly(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.show()
}
