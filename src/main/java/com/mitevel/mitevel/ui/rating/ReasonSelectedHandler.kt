package com.mitevel.mitevel.ui.rating

import androidx.compose.runtime.MutableState

/**
 * Adds a reason, opens the comment screen when the reason needs a comment
 * and updates whether submitting is enabled.
 */
class ReasonSelectedHandler(
    val onSelectedReasonAdded: Function1<String, Unit>,
    val requiresComment: Boolean,
    val navigateToCommentScreen: Function1<String, Unit>,
    val selectedReasons: List<String>,
    val submitEnabled: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(reason: String) {

        // The add callback runs before the check below, so the emptiness test sees the list after
        // it.
        onSelectedReasonAdded(reason)

        if (requiresComment) {

            navigateToCommentScreen(reason)
        }

        // Submitting stays enabled while at least one reason remains in selectedReasons.
        submitEnabled.value = selectedReasons.isNotEmpty()
    }
}
