/*
 * Suspends until the given sheet finishes showing, so call it from a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun ShowCourseBottomSheetEffect(
    courseModalBottomSheetState: SheetState,
) {
    courseModalBottomSheetState.show()
}
