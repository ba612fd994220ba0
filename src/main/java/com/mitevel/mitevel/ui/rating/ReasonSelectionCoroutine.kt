package com.mitevel.mitevel.ui.rating

import androidx.compose.runtime.MutableState

/**
 * Marks [reason] as selected when it is contained in [selectedReasons].
 */
suspend fun ReasonSelectionCoroutine(
    selectedReasons: List<String>,
    reason: String,
    isSelected: MutableState<Boolean>
) {

    // Uses equals, so only an exact string match counts; an empty list always gives false.
    isSelected.value = selectedReasons.contains(reason)
}
