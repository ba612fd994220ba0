/*
 * Suspends until the given sheet finishes hiding, so callers run it inside a launched coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun HideCourseBottomSheetEffect(
    courseModalBottomSheetState: SheetState,
) {
    courseModalBottomSheetState.hide()
}
