/*
 * Shows a white 40dp circular icon button that, when tapped, launches a coroutine in the caller's
 * scope to animate the list to its last item.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Round button that scrolls [lazyListState] to its last item. */
@Composable
fun ScrollToBottomButton(scope: CoroutineScope, lazyListState: LazyListState) {
    IconButton(
        onClick = {
            scope.launch {
                val count = lazyListState.layoutInfo.totalItemsCount
                // An empty list gives a count of 0 and nothing scrolls; with 5 items the target
                // index is 4.
                if (count > 0) lazyListState.animateScrollToItem(count - 1)
            }
        },
        modifier = Modifier.size(40.dp).background(Color.White, CircleShape),
    ) {
        // The scroll runs in the caller's scope, so cancelling that scope stops an animation
        // already in progress.
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = "scroll to bottom", tint = Color.Black)
    }
}
