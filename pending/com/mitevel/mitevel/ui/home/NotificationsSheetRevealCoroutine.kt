package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

suspend fun notificationsSheetRevealCoroutine(notificationsBottomsheetState: SheetState) {
    // Returns only once c() returns, and it runs in the calling coroutine.
    notificationsBottomsheetState.c()
}
