/*
 * Expands the notifications sheet and suspends the caller until the show animation completes or is
 * cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun notificationsSheetShowCoroutine(notificationsBottomsheetState: SheetState) {
    notificationsBottomsheetState.show()
}
