package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun showSchoolSheet(
    schoolModalBottomSheetState: SheetState
) {
    // This is a suspend call, so the caller must provide a coroutine scope.
    schoolModalBottomSheetState.c()
}
