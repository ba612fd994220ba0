/*
 * Streams the search service's AI answer explanation text into an AiAnswerExplanationCollector.
 */
package com.mitevel.mitevel.ui.search

class AiAnswerExplanationCollection(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.searchService.aiAnswerExplanation.collect(AiAnswerExplanationCollector(viewModel))
    }
}
