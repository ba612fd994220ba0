package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun showModalSheetOnly(
    modalBottomSheetState: SheetState
) {
    // This is a suspend call; it touches only the modal sheet state passed in.
    modalBottomSheetState.c()
}
