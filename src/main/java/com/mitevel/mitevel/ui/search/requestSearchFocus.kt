/*
 * Launches a separate coroutine in the given scope to request focus, then returns at once without
 * waiting for it.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun requestSearchFocus(coroutineScope: CoroutineScope, focusRequester: FocusRequester) {
    coroutineScope.launch {
        focusRequester.requestFocus()
    }
}
