/*
 * Suspends while animating to the last message, at index size minus one: five messages scroll to
 * index 4, and an empty list passes -1.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mitevel.mitevel.API.Models.AICA.AICAItem

@Suppress("unused")
suspend fun ScrollToLatestMessage(
    listState: LazyListState,
    aicaMessageList: State<SnapshotStateList<AICAItem>>
) {
    // Scroll to the last message with an offset of 3000
    listState.animateScrollToItem(aicaMessageList.value.size - 1, 3000)
}
