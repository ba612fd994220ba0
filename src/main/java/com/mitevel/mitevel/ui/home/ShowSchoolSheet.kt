/*
 * Shows the school sheet; the caller suspends until SheetState.show() completes its animation.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun showSchoolSheet(
    schoolModalBottomSheetState: SheetState
) {
    schoolModalBottomSheetState.show()
}
