package com.mitevel.mitevel.ui.search

import androidx.compose.material3.SheetState

/**
 * Suspends until the course sheet's expand animation completes; must run in a coroutine.
 */
private suspend fun expandCourseSheet(courseModalBottomSheetState: SheetState) =
    courseModalBottomSheetState.expand()
