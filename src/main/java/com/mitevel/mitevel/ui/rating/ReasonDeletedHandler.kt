package com.mitevel.mitevel.ui.rating

import androidx.compose.runtime.MutableState

/**
 * Removes a reason and updates whether submitting is enabled.
 */
class ReasonDeletedHandler(
    val onSelectedReasonDeleted: Function1<String, Unit>,
    val selectedReasons: List<String>,
    val submitEnabled: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {

        // Runs first so the check below sees the list after the callback.
        onSelectedReasonDeleted(value)

        // An empty list after the callback disables submitting.
        submitEnabled.value = selectedReasons.isNotEmpty()
    }
}
