/*
 * Resends a message's question and original image to the current chat thread, which must be set. A
 * title is requested only for message index 0 when no title exists, nothing was searched and an
 * attachment is pending.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

suspend fun SearchViewModel.retryAicaMessage(aicaMessageToRetry: AICAItem) {
    aicaRepository.askFollowUpQuestion(
        question = (aicaMessageToRetry as AICAMessageResult).questionText,
        threadId = chatThreadId!!,
        imageBase64 = aicaMessageToRetry.image.value?.getBase64OfOriginalImage(),
        generateTitle = !hasTitle && currentMessageIndex == 0 && lastSearchedQuery.isEmpty() && pendingAttachment != null
    )
}
