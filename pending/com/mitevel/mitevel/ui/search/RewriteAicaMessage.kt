package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.falcon.aica.AicaChatController

/**
 * Asks the same question with the same title in the current thread, then logs a Rewrite pill tap.
 * chatThreadId must be set or !! throws.
 */
suspend fun SearchViewModel.rewriteAicaMessage(aicaMessageToRetry: AICAItem) {
    AicaChatController.startNewQuestion(
        chatThreadId = chatThreadId!!,
        aicaRepository = aicaRepository,
        question = (aicaMessageToRetry as AICAMessageResult).questionText,
        title = aicaMessageToRetry.title,
    )
    trackResponsePillTapped(AICARequestType.Rewrite)
}
