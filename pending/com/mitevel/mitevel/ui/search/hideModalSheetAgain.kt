package com.mitevel.mitevel.ui.search

import androidx.compose.material3.SheetState

/**
 * Suspends until the hide animation finishes; must run in a coroutine.
 */
private suspend fun hideModalSheetAgain(modalBottomSheetState: SheetState) =
    modalBottomSheetState.hide()
