/*
 * A suspending helper that only hides the given paywall sheet, returning once the hide animation
 * has finished.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun ShowPaywallSheetEffect(paywallBottomsheetState: SheetState) {
    paywallBottomsheetState.hide()
}
