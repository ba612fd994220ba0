/*
 * Requests focus through the given FocusRequester; it suspends, so it must be called from a
 * coroutine.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestSchoolSearchFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
