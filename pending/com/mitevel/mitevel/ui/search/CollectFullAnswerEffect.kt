/*
 * Collects mergedFlow and hands each emitted Boolean to handleFullAnswerEffect, which may start a
 * chat thread.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

suspend fun collectFullAnswerEffect(viewModel: SearchViewModel) {
    viewModel.mergedFlow.collectLatest { available ->
        handleFullAnswerEffect(viewModel, available)
    }
}
