/*
 * invoke launches a coroutine in the given scope that requests focus through FocusRequestAction.
 * It returns immediately, without waiting for that coroutine to run.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusOnLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val focusRequester: FocusRequester
) {

   fun invoke() {
       coroutineScope.launch {
           FocusRequestAction(focusRequester).invoke()
       }
    }

}
