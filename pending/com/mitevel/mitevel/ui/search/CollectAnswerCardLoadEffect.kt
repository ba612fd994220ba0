/*
 * Collects the view model's filtered results flow and passes each emitted Boolean to
 * searchAnswerCardLoadedEffect.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.collectLatest

// === Effect: answerCardLoaded ===
suspend fun collectAnswerCardLoadEffect(viewModel: SearchViewModel) {
    viewModel.filteredResultsFlow.collectLatest { answerCardLoaded ->
        searchAnswerCardLoadedEffect(viewModel, answerCardLoaded)
    }
}
