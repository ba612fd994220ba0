/*
 * Shows a down arrow that, when tapped, scrolls the message list to its last message with an
 * animation.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.mitevel.mitevel.API.Models.AICA.AICAItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedVisibilityScope.AnimatedDownArrow(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    aicaMessageList: State<SnapshotStateList<AICAItem>>
) {
    // The click lambda is remembered against all three inputs, so it is rebuilt only when the
    // scope, the list state or the holder of the message list changes.
    val onClick: () -> Unit = remember(coroutineScope, listState, aicaMessageList) {
        {
            coroutineScope.launch {
                // The size is read at click time, so with five messages the target is index 4, and
                // 3000 is passed as the scroll offset in pixels.
                listState.animateScrollToItem(
                    aicaMessageList.value.size - 1,
                    3000
                )
            }
        }
    }
    DownArrow(onClick)
}
