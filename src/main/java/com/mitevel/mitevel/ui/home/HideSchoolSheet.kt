/*
 * Hides the school sheet; the caller suspends until SheetState.hide() completes its animation.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideSchoolSheet(
    schoolModalBottomSheetState: SheetState
) {
    schoolModalBottomSheetState.hide()
}
