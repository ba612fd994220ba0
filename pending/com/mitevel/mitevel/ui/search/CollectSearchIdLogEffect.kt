/*
 * Collects combinedState and passes each emitted Boolean to logSearchIdEffect, which prints the
 * current search id.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

suspend fun collectSearchIdLogEffect(viewModel: SearchViewModel) {
    viewModel.combinedState.collectLatest { available ->
        logSearchIdEffect(viewModel, available)
    }
}
