/*
 * Writes each streamed AI explanation string into the first saved AICA message, making it an
 * answer card titled by the current search query; an empty message list is skipped.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.flow.FlowCollector

class AiAnswerExplanationCollector(private val viewModel: SearchViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (viewModel.messages.value.isNotEmpty()) {
            val message = "Value of it $value , AICA messages saved are ${viewModel.messages.value}"
            print(message)
            val item = viewModel.messages.value[0] as AICAMessageResult
            item.responseType.value =
                AICAResponseType.ANSWER_CARD

            item.answer.value = value
            // Tags the source as AI once text is non-empty, keeping any source already set.
            if (item.answer.value.isNotEmpty() && item.answerSource == null) {
                item.answerSource = AICASourceType.AI
            }
            item.questionText = viewModel.searchQuery.value
            item.title = viewModel.searchQuery.value
        }
    }
}
