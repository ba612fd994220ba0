/*
 * Copies each non-null answer card into the first entry of the view model's messages, which is
 * cast to AICAMessageResult. Null cards and an empty message list are ignored.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.falcon.aica.model.AICASourceType
import com.mitevel.falcon.search.AnswerCard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class AnswerCardCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<AnswerCard?> {

    override suspend fun emit(value: AnswerCard?) {
        if (value != null && viewModel.messages.value.isNotEmpty()) {
            (viewModel.messages.value[0] as AICAMessageResult).apply {
                // The response type is set to ANSWER_CARD for every non-null card.
                responseType.value = AICAResponseType.ANSWER_CARD
                answer.value = value.answer

                // The source is set only once, while none is set and the answer is non-empty;
                // Document maps to DOCUMENT, and any other source maps to TUTOR.
                if (answer.value.isNotEmpty() && answerSource == null) {
                    answerSource =
                        if (value.answerSource == AnswerCard.AnswerSource.Document) {
                            AICASourceType.DOCUMENT
                        } else {
                            AICASourceType.TUTOR
                        }
                }

                title = value.question
                questionText = viewModel.searchQuery.value
                // A fresh MutableStateFlow replaces the explanation holder on each card.
                explanation = MutableStateFlow(value.explanation)

                sourceLinks.value = value.sourceDocuments.map {
                    AICASourceLink(it.id).apply {
                        this.title = it.title
                        this.type = AICASourceLinkType.Document
                        // Each thumbnailUrl is appended to a fixed host prefix.
                        this.thumbNailUrl =
                            "https://www.studyportal.example" + it.thumbnailUrl
                    }
                }

                answerCardUnlocked.value = value.isUnlocked
            }
        }
    }
}
