package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType

/**
 * SearchViewModel method: switches the message at [indexOfRewriteItem] to the Rewrite request type,
 * resets its streaming state and sends [question] with [title] for the current chat thread.
 *
 * @param indexOfRewriteItem The index of the message item whose answer should be rewritten.
 * @param question The question text to send.
 * @param title The title sent with the question.
 */
internal fun SearchViewModel.rewriteAnswerAction(indexOfRewriteItem: Int, question: String, title: String) {
    // Skip invalid indexes and the case where the current message holds related results.
    if (indexOfRewriteItem < 0 || indexOfRewriteItem >= messages.value.size || messages.value[currentMessageIndex].itemType == AICAItemType.RelatedResults) return
    // currentMessageIndex now points at the item being rewritten. The cast below throws if that
    // item is not an AICAMessageResult.
    currentMessageIndex = indexOfRewriteItem
    val currentMessage = messages.value[currentMessageIndex] as AICAMessageResult
    // Streaming flags and normalized text are reset before sending, so the rewritten answer starts
    // from an empty state.
    currentMessage.hasStreamEnded.value = false
    currentMessage.isWaitingForAnswer.value = true
    currentMessage.requestType = AICARequestType.Rewrite
    currentMessage.normalizedExplanationAfterStreaming = null
    currentMessage.normalizedAnswerAfterStreaming = null
    // The !! throws if chatThreadId is null, after the message state above has already been
    // changed.
    aicaRepository.rewordAnswer(question, chatThreadId!!, title)
    trackResponsePillTapped(AICARequestType.Rewrite)
}
