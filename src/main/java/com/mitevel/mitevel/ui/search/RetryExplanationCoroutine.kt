/*
 * Sends an explanation request again for a message, rebuilding its inputs from the message list.
 * The retried message supplies the question and the title. The message before it supplies the
 * answer text.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.falcon.search.SearchService

internal fun SearchViewModel.retryExplanation(
    aicaMessageToRetry: AICAItem,
    previousAICAMessageInList: AICAItem
) {
    // Both casts throw if either item is not an AICAMessageResult. The answer and the explanation
    // are joined with a newline.
    aicaRepository.requestMoreExplanation(
        question = (aicaMessageToRetry as AICAMessageResult).questionText,
        answer = (previousAICAMessageInList as AICAMessageResult).answer.value + "\n" +
                previousAICAMessageInList.explanation.value,
        threadId = chatThreadId!!,
        searchId = SearchService.searchRequestParams?.searchId,
        title = aicaMessageToRetry.title
    )
    trackResponsePillTapped(AICARequestType.Explanation)
}
