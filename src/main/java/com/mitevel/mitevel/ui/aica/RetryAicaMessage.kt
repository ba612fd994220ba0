/*
 * Retries an AICA message according to its request type: explanation, follow-up or rewrite. Each
 * branch needs a chat thread id and records itemIndex as the viewModel's currentMessageIndex. It
 * then resets the message's error, stream-ended and waiting flags so the message reads as pending
 * again, and launches the matching retry call on the viewModel's scope. Any other request type
 * does nothing.
 */
package com.mitevel.mitevel.ui.aica

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.ui.search.retryExplanation
import com.mitevel.mitevel.ui.search.retryAicaMessage
import com.mitevel.mitevel.ui.search.rewriteAicaMessage
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.launch

fun RetryAicaMessage(
    message: AICAItem,
    viewModel: SearchViewModel,
    itemIndex: Int
) {
    // This cast sits outside the try, so a message that is not an AICAMessageResult throws
    // ClassCastException straight to the caller.
    if ((message as AICAMessageResult).requestType == AICARequestType.Explanation) {
        if (viewModel.chatThreadId == null) return
        try {
            // Remember which message is being retried
            viewModel.currentMessageIndex = itemIndex

            // The explanation at the index and the message just before it
            val explanationMsgResult = viewModel.messages.value[itemIndex]
            // At itemIndex 0 this reads index -1 and throws IndexOutOfBoundsException. The catch
            // below only prints it, so nothing is retried, but currentMessageIndex stays 0.
            val relatedQuestionsMsgResult = viewModel.messages.value[itemIndex - 1]
            // This check only logs. The casts below still throw for an item that is not an
            // AICAMessageResult, and the catch rethrows that error.
            if (explanationMsgResult.itemType == AICAItemType.RelatedResults || relatedQuestionsMsgResult.itemType == AICAItemType.RelatedResults) {
                println("AICA msg to retry explanation was of type related results.")
            }
            explanationMsgResult as AICAMessageResult
            // The flags are reset before the launch, so the message already shows as waiting while
            // retryExplanation runs.
            explanationMsgResult.hasMessageErrored.value = false
            explanationMsgResult.hasStreamEnded.value = false
            explanationMsgResult.isWaitingForAnswer.value = true
            relatedQuestionsMsgResult as AICAMessageResult

            viewModel.viewModelScope.launch {
                viewModel.retryExplanation(explanationMsgResult, relatedQuestionsMsgResult)
            }
        } catch (e: Exception) {
            // Only index errors are swallowed; any other exception, such as a failed cast,
            // propagates.
            when (e) {
                is IndexOutOfBoundsException -> { e.printStackTrace() }
                else -> throw e
            }
        }
        return
    }
    // The cast in the first check smart-casts message, so requestType is read without another
    // cast.
    if (message.requestType == AICARequestType.FollowUp) {
        if (viewModel.chatThreadId == null) return
        try {
            // Remember which message is being retried
            viewModel.currentMessageIndex = itemIndex

            // Get AICAMessageResult
            val question = viewModel.messages.value[itemIndex]
            // The item at itemIndex is the one that gets reset and retried, not the message passed
            // in.
            if (question.itemType == AICAItemType.RelatedResults) {
                println("AICA msg to retry follow up was of type related results.")
            }
            question as AICAMessageResult
            question.hasMessageErrored.value = false
            question.hasStreamEnded.value = false
            question.isWaitingForAnswer.value = true
            viewModel.viewModelScope.launch {
                viewModel.retryAicaMessage(question)
            }
        } catch (e: Exception) {
            when (e) {
                is IndexOutOfBoundsException -> { e.printStackTrace() }
                else -> throw e
            }
        }
        return
    }
    // Follows the same steps as FollowUp but runs rewriteAicaMessage.
    if (message.requestType == AICARequestType.Rewrite) {
        if (viewModel.chatThreadId == null) return
        try {
            // Remember which message is being retried
            viewModel.currentMessageIndex = itemIndex

            // Get AICAMessageResult
            val question = viewModel.messages.value[itemIndex]
            if (question.itemType == AICAItemType.RelatedResults) {
                println("AICA msg to retry follow up was of type related results.")
            }
            question as AICAMessageResult
            question.hasMessageErrored.value = false
            question.hasStreamEnded.value = false
            question.isWaitingForAnswer.value = true
            viewModel.viewModelScope.launch {
                // The call is launched without waiting, so RetryAicaMessage returns before the
                // rewrite finishes.
                viewModel.rewriteAicaMessage(question)
            }
        } catch (e: Exception) {
            when (e) {
                is IndexOutOfBoundsException -> { e.printStackTrace() }
                else -> throw e
            }
        }
        return
    }
}
