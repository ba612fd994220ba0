@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mitevel.mitevel.ui.Components.BottomSheet

@Composable
fun RatingReasonsBottomSheet(
    thumbsUpClicked: Boolean,
    reasons: List<Pair<String, Boolean>>,
    onSubmitFeedback: (List<String>, String) -> Unit,
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState()
) {
    // submit passes this same list, so it holds whatever the add and delete callbacks left in it
    // since the thumb last changed (a change starts it, and the comment, empty again).
    val selectedReasons = remember(thumbsUpClicked) { mutableStateListOf<String>() }
    // Set by onCommentChange and read only at submit, so the last comment sent is the one
    // submitted.
    var comment by remember(thumbsUpClicked) { mutableStateOf("") }
    BottomSheet(
        onDismissRequest = { onDismissRequest() },
        state = state
    ) {
        RatingNavGraph(
            thumbsUpClicked = thumbsUpClicked,
            reasons = reasons,
            selectedReasons = selectedReasons,
            onCommentChange = { comment = it },
            onSubmitFeedback = {
                onSubmitFeedback(selectedReasons, comment)
            },
            onSelectedReasonAdded = { selectedReasons.add(it) },
            onSelectedReasonDeleted = { selectedReasons.remove(it) },
        )
    }
}
