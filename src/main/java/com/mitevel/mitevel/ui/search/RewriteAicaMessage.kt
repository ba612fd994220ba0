/*
 * Asks the repository to reword an earlier message's answer, passing its question and title. The
 * thread must be set. A Rewrite pill tap is then recorded for analytics.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType

suspend fun SearchViewModel.rewriteAicaMessage(aicaMessageToRetry: AICAItem) {
    aicaRepository.rewordAnswer(
        threadId = chatThreadId!!,
        question = (aicaMessageToRetry as AICAMessageResult).questionText,
        title = aicaMessageToRetry.title,
    )
    trackResponsePillTapped(AICARequestType.Rewrite)
}
