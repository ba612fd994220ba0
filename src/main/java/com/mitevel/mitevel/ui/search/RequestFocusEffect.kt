/*
 * Effect body that requests focus from the given requester.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestFocusEffect(focusRequester: androidx.compose.ui.focus.FocusRequester) {
    focusRequester.requestFocus()
}
