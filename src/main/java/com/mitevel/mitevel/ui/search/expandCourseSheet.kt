/*
 * Expands the given sheet state, suspending the caller until the expand call completes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private suspend fun expandCourseSheet(courseModalBottomSheetState: SheetState) =
    courseModalBottomSheetState.expand()
