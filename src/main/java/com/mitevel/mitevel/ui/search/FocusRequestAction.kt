/*
 * Wraps a FocusRequester so that calling the instance requests focus on it.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.ui.focus.FocusRequester

class FocusRequestAction(private val focusRequester: FocusRequester) {

    operator fun invoke() {
        focusRequester.requestFocus()
    }

}
