package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchViewModel.collectLimitActions(limitAction: Flow<Unit>) {
    limitAction.collectLatest {
    }
}

internal suspend fun SearchViewModel.observeAnswerCards() {
    // Every emitted card, including null, goes to AnswerCardCollector, which ignores null.
    searchService.answerCard.collect(AnswerCardCollector(this))
}
