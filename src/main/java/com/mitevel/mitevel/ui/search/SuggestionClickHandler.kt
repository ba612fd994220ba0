/*
 * Turns a tap on a course suggestion into a no-argument callback that toggles the selection
 * against selectedItem, and hides the sheet only when a new suggestion is picked.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SuggestionClickHandler(
    private val selectedItem: CourseSuggestion?,
    private val suggestion: CourseSuggestion,
    private val onSelectedItem: (CourseSuggestion?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        // Matching is by id, so a null selectedItem never matches; the new selection is reported
        // before the hide is launched.
        if (selectedItem?.id == suggestion.id) {
            onSelectedItem(null)
        } else {
            onSelectedItem(suggestion)
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }
    }
}
