package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun showSubjectSheet(
    subjectModalBottomSheetState: SheetState
) {

    // This is a suspend call; launch it from a coroutine scope.
    subjectModalBottomSheetState.c()

}
