/*
 * Suspends collecting searchService.answerCard and hands each value to an AnswerCardCollector for
 * this view model.
 */
package com.mitevel.mitevel.ui.search

internal suspend fun SearchViewModel.collectSearchState() {
    searchService.answerCard.collect(AnswerCardCollector(this))
}
