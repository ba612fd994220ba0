/*
 * Suspending wrapper that asks the given FocusRequester to take focus.
 */
package com.mitevel.mitevel.ui.sms

import androidx.compose.ui.focus.FocusRequester

internal suspend inline fun RequestFocusCoroutine(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
