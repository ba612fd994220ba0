/*
 * Starts collectSearchFlow in a new coroutine on scope and returns without waiting.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SearchViewModel.launchSearchCollect(scope: CoroutineScope) {
    scope.launch {
        collectSearchFlow()
    }
}
