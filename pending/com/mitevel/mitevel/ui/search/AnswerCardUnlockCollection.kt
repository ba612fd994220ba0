/*
 * Feeds each answerCardUnlockInProgress value from the view model into an
 * AnswerCardUnlockCollector.
 */
package com.mitevel.mitevel.ui.search

class AnswerCardUnlockCollection(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.answerCardUnlockInProgress.collect(
            AnswerCardUnlockCollector(viewModel)
        )
    }
}
