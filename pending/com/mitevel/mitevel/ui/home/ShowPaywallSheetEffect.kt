package com.mitevel.mitevel.ui.home

import androidx.compose.material3.SheetState

/**
 * Only hides the sheet, and suspends until the hide finishes.
 */
suspend fun ShowPaywallSheetEffect(paywallBottomsheetState: SheetState) {
    paywallBottomsheetState.hide()
}
