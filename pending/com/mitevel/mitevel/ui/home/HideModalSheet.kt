package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun hideModalSheet(
    modalBottomSheetState: SheetState
) {
    // This is a suspend call, so it must run inside a coroutine.
    modalBottomSheetState.f()
}
