/*
 * Moves input focus to the element the given FocusRequester is attached to.
 */
package com.mitevel.mitevel.ui.search

suspend fun RequestFocusEffect2(focusRequester: androidx.compose.ui.focus.FocusRequester) {
    focusRequester.requestFocus()
}
