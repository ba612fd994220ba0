package com.mitevel.mitevel.ui.home

import androidx.compose.material3.D2_2

suspend fun ModalBottomSheetVisibilityEffect(modalBottomSheetState: D2_2) {
    // Suspends for as long as f on the sheet state does.
    modalBottomSheetState.f()
}
